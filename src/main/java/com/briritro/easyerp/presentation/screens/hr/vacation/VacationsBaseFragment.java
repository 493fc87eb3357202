/*
 * Holds the shared state and wiring for the vacations list screen, an alphabet-filtered list whose
 * alphabet view runs in year mode. The subclass fills in the colors, helpers, adapter and view
 * fields. initBase, setupHolder, setupList and setupAlphabet then copy these into the names the
 * refresh and list base classes use before calling their setup methods. Every presenter-typed
 * getter returns the one presenter stored by setView. applyFilter turns a chosen year and month
 * into navigation to a vacation details screen.
 */
package com.briritro.easyerp.presentation.screens.hr.vacation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.recycler.adapter.SingleTypeAdapter;
import com.briritro.easyerp.domain.repositories.ProgressHelper;
import com.briritro.easyerp.presentation.adapters.hr.VacationItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.vacation.details.VacationDetailsScreen;
import com.briritro.easyerp.presentation.utils.Analytics;

public class VacationsBaseFragment extends AlphabetListFragment implements VacationsContract.VacationsView {

    protected VacationItem adapter;
    protected ProgressHelper dataProvider;
    protected int colorPrimary, colorPrimaryDark;

    protected SwipeRefreshLayout srlHolderRefresh;
    protected View llHolderError;
    protected ImageView ivHolderIcon;
    protected TextView tvHolderMessage;
    protected Button btnHolderTry;
    protected ProgressBar pbHolderProgress, pbProgressBottom;
    protected RecyclerView listRecycler;

    private VacationsContract.VacationsPresenter presenter;

    @Override
    public void setView(VacationsContract.VacationsPresenter presenter) {
        this.presenter = presenter;
    }

    protected void initBase() {
        // The colors are copied before setupFragment is called, so it sees the final values.
        refreshColor1 = colorPrimary;
        refreshColor2 = colorPrimaryDark;
        setupFragment();
    }

    protected void initList() {
        initAdapter();
    }

    /** The holder's views under the refresh base's names; then refresh is set up. */
    protected void setupHolder() {
        refreshLayout = srlHolderRefresh;
        errorView = llHolderError;
        errorImage = ivHolderIcon;
        errorText = tvHolderMessage;
        retryButton = btnHolderTry;
        loadingProgress = pbHolderProgress;
        bottomProgress = pbProgressBottom;
        setupRefresh();
    }

    protected void setupList() {
        // Copied into the base class field before setupRecyclerView is called.
        recyclerView = listRecycler;
        setupRecyclerView();
    }

    @Override
    public void applyFilter(int year, int month) {
        // Only the year decides the branch. Any nonzero year opens a details screen with that year
        // and the month as given, while a year of 0 passes null to the navigation host whatever
        // the month.
        if (year != 0){
            getNavigationHost().show(
                    VacationDetailsScreen.newBuilder().year(year).month(month).build());
        } else {
            getNavigationHost().show((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // This getter and the others below all return the same presenter, each typed for a
        // different base class.
        return getVacationsPresenter();
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here, because getVacationsPresenter returns only what
        // setView has stored; dataProvider is passed in, so it must be assigned before this runs.
        new VacationsPresenterImpl(this, dataProvider);
    }

    @Override
    public String getScreenName() {
        return "Vacations list screen";
    }

    @Override
    protected AlphabetFilterPresenter getAlphabetPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected SingleTypeAdapter getAdapter() {
        // The list adapter and the selectable adapter are the same VacationItem instance.
        return getSelectableAdapter();
    }

    protected void setupAlphabet() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // Switches the alphabet view to its year mode before setupAlphabetView runs.
        alphabetView.setForYears(true);
        setupAlphabetView();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }

    protected VacationsContract.VacationsPresenter getVacationsPresenter() {
        return presenter;
    }
}
