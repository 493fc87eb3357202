/*
 * Shows one month's vacation list and passes user actions to a presenter. loadData builds the
 * presenter, whose constructor calls setView to store itself here, and wires item clicks.
 * setupRecycler then attaches the adapter and asks that presenter to show progress, so the
 * presenter must be created first. A tapped row's month detail goes to the presenter, which calls
 * showDetail back to open the per-person screen.
 */
package com.briritro.easyerp.presentation.screens.vacation.details;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.domain.hr.VacationModel;
import com.briritro.easyerp.presentation.adapters.hr.VacationPersonItem;
import com.briritro.easyerp.presentation.screens.vacation.HolderRefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.holders.data.hr.MonthDetailItem;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;
import com.briritro.easyerp.presentation.screens.vacation.overview.PersonVacationScreen;
import com.briritro.easyerp.presentation.screens.vacation.overview.VacationOverviewFragment;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;

public class VacationDetailsFragment extends HolderRefreshFragment implements VacationDetailsContract.VacationDetailsView {

    /**
     * Filled from fragment arguments by VacationDetailsScreen; year is also appended to the title.
     */
    protected int year;

    protected int month;

    protected TextView titleView;

    protected RecyclerView vacationsList;

    protected VacationModel progressHelper;

    protected VacationPersonItem adapter;

    private VacationDetailsContract.VacationDetailsPresenter presenter;


    /**
     * Looks up the row by adapter position, so position must be valid for the adapter's current
     * items; id is not used.
     */
    final void onItemClick(View view, int position, int id) {
        presenter.onDetailSelected(adapter.getItem(position).getMonthDetail());
    }

    @Override
    public void showDetail(MonthDetail detail) {
        // Opens the details host with the month detail packed as PersonVacationScreen arguments
        // and a factory that rebuilds that fragment from them; the title is the employee's full
        // name.
        DetailsActivity_.intentFor(this)
                .bundle(PersonVacationScreen.newBuilder()
                        .monthDetail(detail).args())
                .argsFactory(VacationOverviewFragment.getPresenterFactory())
                .title(NameFormatter.getFullName(detail.employee.name.first, detail.employee.name.last))
                .start();
    }

    @Override
    public void setView(VacationDetailsContract.VacationDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        // year is this fragment's own field, so for year 2017 the title "March" becomes "March
        // 2017".
        this.titleView.setText(title + " " + year);
    }

    @Override
    public void showVacations(ArrayList<MonthDetailItem> items) {
        // An empty list hides the view, while the adapter still receives the empty items.
        this.vacationsList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        this.adapter.setItems(items);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_vacations_details;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        // The result is not assigned: the presenter's constructor hands itself back through
        // setView, which fills the presenter field.
        new VacationDetailsPresenterImpl(this, progressHelper, year, month);
        this.adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    public String getScreenName() {
        return "Vacation Details screen";
    }

    protected void setupRecycler() {
        Analytics.trackConfiguration(this, this.getResources().getConfiguration());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.vacationsList.setLayoutManager(layoutManager);
        this.vacationsList.setAdapter(adapter);
        getPresenter().showProgress();
    }
}
