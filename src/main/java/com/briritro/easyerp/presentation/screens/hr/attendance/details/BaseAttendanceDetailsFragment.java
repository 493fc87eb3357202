/*
 * Implements the attendance details view on top of the refresh fragment. It writes presenter
 * output into text fields, the year submenu and a calendar adapter, and sends menu picks back to
 * the presenter. The presenter is created in loadData and stored through setPresenter, and a
 * subclass assigns the widgets before initViews runs. Year entries can reach the menu only after
 * onMenuReady has stored the year item, which is why that method asks the presenter to refresh the
 * years.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance.details;

import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.services.AttendanceService;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.custom.views.calendar.CalendarAdapter;
import com.briritro.easyerp.presentation.utils.Analytics;

import java.util.ArrayList;

public class BaseAttendanceDetailsFragment
        extends RefreshFragment
        implements AttendanceDetailsContract.AttendanceView {

    protected String employeeId;
    protected String employeeFullName;

    protected RecyclerView yearsList;
    protected TextView yearText;
    protected TextView employeeNameText;
    protected TextView workingCountText;
    protected TextView vacationCountText;
    protected TextView personalCountText;
    protected TextView sickCountText;
    protected TextView educationCountText;
    protected TextView leaveCountText;

    private AttendanceDetailsContract.AttendancePresenter presenter;
    private CalendarAdapter calendarView;
    protected AttendanceService attendanceService;
    /**
     * Stays null until onMenuReady, and setYears and setSelectedYear do nothing while it is null.
     */
    protected MenuItem yearMenuItem;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_attendance_details;
    }

    @Override
    public void onMenuReady(Menu menu) {
        this.yearMenuItem = menu.findItem(R.id.menuYear_MHAD);
        getPresenter().refreshYears();
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_hr_attendance_detail;
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public AttendanceDetailsContract.AttendancePresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getScreenName() {
        return "Attendance details screen";
    }

    @Override
    public void loadData() {
        // The object is not kept here; its constructor calls setPresenter, which stores it.
        new AttendancePresenterImpl(this, attendanceService, employeeId, employeeFullName);
    }

    protected void initViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // The calendar adapter draws into yearsList, so showMonthDetails and setSelectedYear need
        // initViews to have run first.
        calendarView = new CalendarAdapter(yearsList);

        getPresenter().showProgress();
    }

    @Override
    public void setPresenter(AttendanceDetailsContract.AttendancePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setEmployeeName(String employeeName) {
        employeeNameText.setText(employeeName);
    }

    @Override
    public void setYears(ArrayList<String> items) {
        if (yearMenuItem != null) {
            Menu subMenu = yearMenuItem.getSubMenu();
            subMenu.clear();
            int pos = 0;
            for (String year : items) {
                // Item id and order both equal the position, which is the index onYearSelected
                // uses to look the year up in the response.
                subMenu.add(0, pos, pos, year).setCheckable(true);
                pos++;
            }
            // The group is exclusively checkable, so checking one year unchecks the others.
            subMenu.setGroupCheckable(0, true, true);
        }
    }

    @Override
    public void setSelectedYear(int yearIndex) {
        if (yearMenuItem != null) {
            // Looks the item up by id, the same position assigned in setYears. The title is the
            // year name, which is parsed as an int for the calendar.
            MenuItem item = yearMenuItem.getSubMenu().findItem(yearIndex);
            item.setChecked(true);
            calendarView.setYear(Integer.valueOf(item.getTitle().toString()));
            yearText.setText(item.getTitle());
        }
    }

    @Override
    public void setWorkingCount(String workingCount) {
        workingCountText.setText(workingCount);
    }

    @Override
    public void setVacationCount(String vacationCount) {
        vacationCountText.setText(vacationCount);
    }

    @Override
    public void setPersonalCount(String personalCount) {
        this.personalCountText.setText(personalCount);
    }

    @Override
    public void setSickCount(String sickCount) {
        this.sickCountText.setText(sickCount);
    }

    @Override
    public void setEducationCount(String educationCount) {
        this.educationCountText.setText(educationCount);
    }

    @Override
    public void setLeaveCount(String leaveCount) {
        this.leaveCountText.setText(leaveCount);
    }

    @Override
    public void showMonthDetails(int monthIndex, ArrayList<String> monthsDays) {
        calendarView.setMonthDays(monthIndex, monthsDays);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item's id is sent as a year index, and returning true marks every item as
        // handled. An id that is not a valid index hits the presenter's fallback and triggers no
        // reload.
        getPresenter().onYearSelected(item.getItemId());
        return true;
    }
}
