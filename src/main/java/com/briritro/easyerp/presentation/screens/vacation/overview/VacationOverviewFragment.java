/*
 * Shows one employee's month overview: name, position, day counts by category, a calendar and a
 * vacation list. The presenter fills each of these through a view setter. loadData creates the
 * presenter from the month detail, and getPresenter returns whatever setView stored. A static
 * factory lets another screen rebuild this fragment from an argument bundle, as the details list
 * does when opening a person.
 */
package com.briritro.easyerp.presentation.screens.vacation.overview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.adapters.hr.VacationTypeItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.screens.vacation.HolderRefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.calendar.CalendarDay;
import com.briritro.easyerp.presentation.custom.views.calendar.MonthView;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.holders.data.hr.VacationItem;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class VacationOverviewFragment extends HolderRefreshFragment implements VacationOverviewContract.VacationOverviewView {

    /**
     * Read from fragment arguments by PersonVacationScreen and passed unchanged to the presenter.
     */
    protected MonthDetail monthDetail;

    protected TextView titleView;

    protected TextView positionView;

    protected TextView workingCountView;

    protected TextView vacationCountView;

    protected TextView personalCountView;

    protected TextView sickCountView;

    protected TextView educationCountView;

    protected TextView leaveCountView;

    protected MonthView monthView;

    protected RecyclerView vacationsList;

    /**
     * Set by PersonVacationScreen in init, before setupList attaches it.
     */
    protected VacationTypeItem adapter;

    private VacationOverviewContract.VacationOverviewPresenter presenter;


    /**
     * The returned lambda defers fragment creation until the host supplies its bundle.
     */
    public static ArgsFactory getPresenterFactory() {
        return args -> createPresenter(args);
    }

    /**
     * Builds a PersonVacationScreen with the given bundle as its arguments; its init later reads
     * the month detail from them.
     */
    private static BaseFragment createPresenter(Bundle args) {
        return ((PersonVacationScreen.PersonVacationScreenBuilder) PersonVacationScreen.newBuilder()
                .arg(args))
                .build();
    }

    @Override
    public void setView(VacationOverviewContract.VacationOverviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setMonthName(String name){
        // Each setter writes straight into a bound view, so it must only be called while the views
        // are bound.
        this.titleView.setText(name);
    }

    @Override
    public void setCalendar(String title, ArrayList<CalendarDay> days) {
        this.monthView.setMonthTitle(title);
        this.monthView.setDays(days);
    }

    @Override
    public void setVacations(ArrayList<VacationItem> items) {
        this.adapter.setItems(items);
    }

    @Override
    public void setPosition(String position) {
        this.positionView.setText(position);
    }

    @Override
    public void setWorkingCount(String count) {
        this.workingCountView.setText(count);
    }

    @Override
    public void setVacationCount(String count) {
        this.vacationCountView.setText(count);
    }

    @Override
    public void setPersonalCount(String count) {
        this.personalCountView.setText(count);
    }

    @Override
    public void setSickCount(String count) {
        this.sickCountView.setText(count);
    }

    @Override
    public void setEducationCount(String count) {
        this.educationCountView.setText(count);
    }

    @Override
    public void setLeaveCount(String count) {
        this.leaveCountView.setText(count);
    }



    @Override
    protected int getContentLayout() {
        return R.layout.fragment_vacation_overview;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void loadData() {
        // The instance is not kept in a field here; getPresenter only returns what setView stores,
        // so the presenter must register itself for setupList to work.
        new MonthDetailPresenter(this, this.monthDetail);
    }

    @Override
    public String getScreenName() {
        return "Vacation details of person screen";
    }

    /**
     * Must run after the views are bound and after loadData, since it uses vacationsList and the
     * presenter.
     */
    protected void setupList() {
        Analytics.trackConfiguration(this, this.getResources().getConfiguration());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        this.vacationsList.setLayoutManager(layoutManager);
        this.vacationsList.setAdapter(adapter);
        getPresenter().showProgress();
    }
}
