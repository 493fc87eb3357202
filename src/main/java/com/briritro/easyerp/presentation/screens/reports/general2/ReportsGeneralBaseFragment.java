/*
 * Drives a paged list screen of general reports. loadData builds a ReportsPresenterImpl from the
 * data manager, helper and category, and that presenter registers itself back through setView, so
 * every list, refresh and click request below goes to that one presenter. Taps on a row are routed
 * by the id of the tapped child view to description, favorite or page handling. The report-type
 * filter opens as a dialog launched with request code 8001, and its result comes back through
 * handleReportTypesResult, which either applies the chosen types or clears every filter.
 */
package com.briritro.easyerp.presentation.screens.reports.general2;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.reports.DataManager;
import com.recycler.adapter.SingleTypeAdapter;
import com.briritro.easyerp.presentation.list.BaseListFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.dialog.ReportTypeDialogFragment;
import com.briritro.easyerp.presentation.dialog.ReportTypeFragment;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.managers.PresenterHelper;
import com.briritro.easyerp.presentation.screens.home.HomeActivity;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract.ReportsPresenter;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralContract.ReportsView;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.Analytics.AnalyticsEvent;

import java.util.ArrayList;

public class ReportsGeneralBaseFragment extends BaseListFragment implements ReportsView {

    /**
     * Passed to the presenter as its ReportsDataSource, so it must be set before loadData runs.
     */
    protected DataManager dataManager;

    /**
     * Passed to the presenter as its FavoriteStore, which holds the on/off state of each
     * report-type filter.
     */
    protected PresenterHelper helper;

    /**
     * Adapter returned by getAdapter; hideEmptyView attaches the row click callback to it.
     */
    protected SingleTypeAdapter networkManager;

    /**
     * Handed to the presenter, which sends it as the filter id of every report page request; it
     * can be null.
     */
    protected String category;

    /**
     * Assigned only in onMenuReady, so showFilterMenuItem needs the menu to be ready first.
     */
    protected MenuItem reportTypeMenuItem;

    protected View headerView;

    /**
     * Set only through setView, which the presenter's constructor calls, so it stays null until
     * loadData has run.
     */
    private ReportsPresenter presenter;

    @Override
    protected RefreshPresenter getPresenter() {
        return getListPresenter();
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_reports_general;
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here; its constructor calls setView(this), which stores
        // it. The cast requires the host activity to be a HomeActivity.
        new ReportsPresenterImpl(this, dataManager, helper, category, ((HomeActivity) getBaseActivity()).userInfo);
    }

    @Override
    public void setView(ReportsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_general_report_details;
    }

    @Override
    protected PagedListView getListPresenter() {
        return presenter;
    }

    @Override
    protected SingleTypeAdapter getAdapter() {
        return networkManager;
    }

    @Override
    protected View getEmptyView() {
        return headerView;
    }

    @Override
    public String getScreenName() {
        return "Reports General detail screen";
    }

    @Override
    public void showDescription(int position, String description) {
        // A null or empty description shows a short toast instead of a popup.
        if (TextUtils.isEmpty(description)) {
            Toast.makeText(getBaseActivity(), R.string.description_is_empty, Toast.LENGTH_SHORT).show();
        } else {
            // The row is looked up by its adapter position so that the popup can be anchored to
            // that row's description icon.
            View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
            View contentView = LayoutInflater.from(getBaseActivity()).inflate(R.layout.popup_window_reports_description, null, false);

            TextView descriptionTextView = (TextView) contentView.findViewById(R.id.tvDescription_PWRD);
            descriptionTextView.setText(description);

            PopupWindow popupWindow = new PopupWindow(getBaseActivity());
            popupWindow.setContentView(contentView);
            popupWindow.setWidth((int) getResources().getDimension(R.dimen.popup_window_description_width));
            popupWindow.setHeight((int) getResources().getDimension(R.dimen.popup_window_description_height));
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                popupWindow.setElevation(20);
            }
            // Being outside-touchable and focusable, with the background set above, lets a tap
            // outside the popup dismiss it.
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);

            // Example: with a 1000 px container, a row at top 600 with height 100 ends at 700,
            // which is past 500, so the offset becomes minus the popup height and the popup rises
            // above the icon; a row ending at 400 gets 0 and the popup drops below it.
            int offsetY = (int) getResources().getDimension(R.dimen.popup_window_description_height);
            View view = itemView.findViewById(R.id.ivDescription_VLIGR);

            // Open the popup above the anchor when the item ends in the lower half of the list
            if (contentContainer.getMeasuredHeight() / 2 < itemView.getTop() + itemView.getHeight()) {
                offsetY = -offsetY;
            } else {
                offsetY = 0;
            }

            // Drops down from the description icon, aligned to its end and bottom edges, shifted
            // by offsetY.
            PopupWindowCompat.showAsDropDown(popupWindow, view, 0, offsetY, Gravity.END | Gravity.BOTTOM);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.reportType_MRG:
                // The item still falls through to super, so the base class decides the return
                // value.
                presenter.onFilterClicked();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The description icon and the favorite checkbox each log an analytics event and then call the
     * presenter; a tap on any other child counts as a tap on the row and goes to showPage.
     */
    final void onItemSelected(View view, int position, int id) {
        switch (view.getId()) {
            case R.id.ivDescription_VLIGR:
                Analytics.trackEvent(this, AnalyticsEvent.CLICK_BUTTON, getString(R.string.description));
                presenter.onDescriptionRequested(position);
                break;
            case R.id.cbFavorite_VLIGR:
                Analytics.trackEvent(this, AnalyticsEvent.CLICK_BUTTON, getString(R.string.favorite));
                // The checkbox has already toggled, so isChecked is the favorite state the user
                // asked for.
                presenter.onFavoriteToggled(position, ((CheckBox) view).isChecked());
                break;

            default:
                getListPresenter().showPage(position);
        }
    }

    protected void hideEmptyView() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // Every click on a row, from any child view, reaches onItemSelected with that view, the
        // position and the id.
        getAdapter().a((view, position, id) -> onItemSelected(view, position, id));
    }

    protected void handleReportTypesResult(final int resultCode, final Intent data) {
        // Only RESULT_OK applies the returned list; any other result code, cancel included, clears
        // every filter through onFiltersCleared.
        if (resultCode == Activity.RESULT_OK) {

            // The presenter writes the checked flag of each returned type into the favorite store
            // and then reloads.
            ArrayList<ReportType> reportTypes = data.getParcelableArrayListExtra("keyReportTypesList");
            presenter.onFiltersApplied(reportTypes);


        } else {
            presenter.onFiltersCleared();
        }

    }


    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void showFilterMenuItem() {
        reportTypeMenuItem.setVisible(true);
    }

    @Override
    public void showReportTypes(ArrayList<ReportType> items) {
        ReportTypeDialogFragment dialogFragment = ReportTypeFragment.newBuilder()
                .setReportTypes(items)
                .build();

        // Request code 8001 is the code ReportsGeneralFragment.onActivityResult matches to send
        // the result to handleReportTypesResult.
        dialogFragment.setTargetFragment(this, 8001);
        dialogFragment.show(getFragmentManager(), this.getClass().getName());
    }


    @Override
    public void onMenuReady(Menu menu) {
        reportTypeMenuItem = menu.findItem(R.id.reportType_MRG);
        // The menu item is stored before the presenter starts, because a non-empty report load
        // calls showFilterMenuItem.
        getListPresenter().showProgress();
    }
}
