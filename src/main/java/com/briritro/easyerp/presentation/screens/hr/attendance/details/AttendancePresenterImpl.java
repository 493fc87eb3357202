/*
 * Turns one employee's yearly attendance response into the numbers and calendar shown on the
 * details screen. reload subscribes to the source for the stored year. A response is kept, the
 * year menu is filled and the matching entry checked. Each month's day codes are then sent to the
 * calendar while vacation, personal, sick, education and leave totals are tallied. The year starts
 * as the current calendar year and changes only through onYearSelected, which reloads when the
 * year differs; the kept response also answers hasData and is re-rendered by loadData.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance.details;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.data.model.hr.attendance_detail.ResponseGetAttendanceDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.Calendar;

public class AttendancePresenterImpl
        extends BaseRefreshPresenter
        implements  AttendanceDetailsContract.AttendancePresenter{

    private AttendanceDetailsContract.AttendanceView view;
    private AttendanceDetailsContract.AttendanceDetailsSource detailsSource;
    private String employeeId;
    private String employeeFullName;
    private ResponseGetAttendanceDetails details;
    /**
     * Full calendar year whose details are requested and highlighted in the year menu.
     */
    private int year;

    public AttendancePresenterImpl(AttendanceDetailsContract.AttendanceView view, AttendanceDetailsContract.AttendanceDetailsSource detailsSource, String employeeId, String employeeName) {
        this.view = view;
        this.detailsSource = detailsSource;
        this.employeeId = employeeId;
        this.employeeFullName = employeeName;
        this.year = Calendar.getInstance().get(Calendar.YEAR);
        // Registering with the view here means the view can call getPresenter right after creating
        // this object.
        view.setPresenter(this);
    }

    private void showDetails(ResponseGetAttendanceDetails responseDetails) {
        details = responseDetails;
        refreshYears();

        view.setEmployeeName(employeeFullName);
        showVacationCounts(details.details);
    }

    private void showVacationCounts(ArrayList<MonthDetail> vacDetails) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, Calendar.JANUARY, 1);
        // 365 or 366.
        int yearDays = calendar.getActualMaximum(Calendar.DAY_OF_YEAR);
        // day of week of January 1st, counted from Monday = 0
        int firstDayOfWeek = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        int firstDayIsWeekend = firstDayOfWeek > 4 ? 1 : 0;
        // In a 366-day year, day 366 falls one weekday after January 1st. For example, a 366-day
        // year starting on Friday ends on a Saturday.
        int lastDayIsWeekend = yearDays > 365 && (firstDayOfWeek + 1) % 7 > 4 ? 1 : 0;

        // Worked example: a 365-day year starting on a Saturday has 53 Saturdays and 52 Sundays.
        // firstDayIsWeekend is 1, so available = 365 - 104 - 1 = 260 weekdays.
        int availableCount = yearDays - 104/*saturdays + sundays*/ -
                (firstDayIsWeekend + lastDayIsWeekend);
        int vCount = 0;
        int pCount = 0;
        int sCount = 0;
        int eCount = 0;
        int lCount = 0;

        // vacDetail.month is one-based. Each entry of vacArray is one day, starting on the first
        // of that month.
        for(MonthDetail vacDetail: vacDetails){
            view.showMonthDetails(vacDetail.month - 1, vacDetail.vacArray);
            calendar.set(year, vacDetail.month - 1, 1);
            // The calendar advances one day per entry, null or not, so entry i corresponds to day
            // i + 1.
            for(String vacType: vacDetail.vacArray){
                if (vacType != null) {
                    // Any other non-null code adds to no typed total but still counts as leave on
                    // a weekday.
                    switch (vacType) {
                        case "V":
                            vCount++;
                            break;
                        case "P":
                            pCount++;
                            break;
                        case "S":
                            sCount++;
                            break;
                        case "E":
                            eCount++;
                            break;
                        default:
                            break;
                    }
                    // Leave counts only non-null entries from Monday to Friday, while the typed
                    // totals above also count weekend entries. For example, a "V" on a Saturday
                    // raises the vacation total but not leave.
                    if(calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                            && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
                        lCount++;
                }
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        // Working days are the year's weekdays minus weekday leave.
        view.setWorkingCount(String.valueOf(availableCount - lCount));
        view.setVacationCount(String.valueOf(vCount));
        view.setPersonalCount(String.valueOf(pCount));
        view.setSickCount(String.valueOf(sCount));
        view.setEducationCount(String.valueOf(eCount));
        view.setLeaveCount(String.valueOf(lCount));
    }

    private void onDetailsLoaded(ResponseGetAttendanceDetails attendanceDetails) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(attendanceDetails);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void onYearSelected(int yearIndex) {
        int selectedYear;
        try {
            // The index comes from the menu item id, which setYears assigns as the position in the
            // years list. Any failure, such as no stored response, an out-of-range index or a
            // non-numeric id, falls back to the current year and so triggers no reload.
            selectedYear = Integer.valueOf(details.years.get(yearIndex).id);
        } catch (Exception e){
            selectedYear = this.year;
        }
        if(this.year != selectedYear) {
            this.year = selectedYear;
            view.setLoadingState(ErrorStates.LoadState.CENTER);
            reload();
        }
    }

    @Override
    public void reload() {
        // The subscription is added to the base presenter's subscriptions. Success clears the
        // loading state and renders the response, and failure goes to handleError.
        subscriptions.add(detailsSource
                .loadDetails(year, employeeId)
                .subscribe(response -> onDetailsLoaded(response),
                        error -> onLoadError(error)));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return details != null;
    }

    @Override
    protected void loadData() {
        // Re-renders the stored response without fetching, so it expects details to be set.
        showDetails(details);
    }

    @Override
    public void refreshYears() {
        if(hasData()) {
            ArrayList<String> yearStrings = new ArrayList<>();
            // Menu entries use each item's name, whereas onYearSelected reads its id.
            for(FilterItem item: details.years){
                yearStrings.add(item.name);
            }
            view.setYears(yearStrings);
            for(String yearString: yearStrings){
                // The first name equal to the year's text is checked; if none matches, no entry is
                // selected.
                if(String.valueOf(year).equals(yearString)) {
                    view.setSelectedYear(yearStrings.indexOf(yearString));
                    break;
                }
            }
        }
    }
}
