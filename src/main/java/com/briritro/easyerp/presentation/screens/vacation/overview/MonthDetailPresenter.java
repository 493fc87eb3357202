/*
 * Presents one employee's month of attendance: a header with name and department, a calendar, a
 * list of marked periods and per-kind counts. Everything is built from the MonthDetail given to
 * the constructor, and both reload and loadData rebuild it all from that object. monthDetail.month
 * is 1-based and is turned into Calendar's 0-based month. vacArray is walked one entry per day
 * from the 1st. An entry is either null or a letter code.
 */
package com.briritro.easyerp.presentation.screens.vacation.overview;

import android.support.v4.content.ContextCompat;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.BaseApplication;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.custom.views.calendar.CalendarAdapter;
import com.briritro.easyerp.presentation.custom.views.calendar.CalendarMonth;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.holders.data.hr.VacationItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class MonthDetailPresenter extends BaseRefreshPresenter implements VacationOverviewContract.VacationOverviewPresenter {

    private VacationOverviewContract.VacationOverviewView view;
    private MonthDetail monthDetail;

    public MonthDetailPresenter(VacationOverviewContract.VacationOverviewView view, MonthDetail monthDetail) {
        this.view = view;
        this.monthDetail = monthDetail;
        view.setPresenter(this);
    }

    private void showHeader(MonthDetail monthDetail) {
        // The view's month-name slot receives the employee's full name.
        view.setMonthName(NameFormatter.getFullName(
                monthDetail.employee.name.first, monthDetail.employee.name.last));

        // For example, department "Sales" is shown as "(Sales)".
        view.setPosition(String.format("(%s)", monthDetail.department.name));

        showCalendar(monthDetail);
    }

    private void showCalendar(MonthDetail monthDetail) {
        // Subtracts 1 because Calendar months start at 0, so month 3 becomes 2.
        CalendarMonth month = new CalendarMonth(monthDetail.year, monthDetail.month - 1);
        month.setDays(CalendarAdapter.fillDays(month, monthDetail.vacArray));

        // Locale.ENGLISH keeps the year formatted with ASCII digits whatever the device locale.
        view.setCalendar(String.format(Locale.ENGLISH, "%s, %d", month.getMonthName(), monthDetail.year), month.getDays());

        ArrayList<VacationItem> items = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        // Starts on day 1. The calendar moves one day per vacArray entry, so entry i stands for
        // day i+1.
        calendar.set(monthDetail.year, monthDetail.month - 1, 1);

        // This is the number of weekdays in the month. The working count shown
        // later is this minus the marked weekdays.
        int workingDays = DateFormatter.getWeekdaysInMonth(monthDetail.year,
                monthDetail.month - 1);

        // color keeps the last matched code's colour, so an unknown code reuses the colour of the
        // previous marked day, or 0 if there is none.
        int vacationCount = 0, sickCount = 0, personalCount = 0, educationCount =0,
                remainingWorkingDays = 0, color = 0;
        boolean collectingRange = false;

        // Consecutive marked days are merged into one item with a "start - end" date range
        for (int i = 0; i < monthDetail.vacArray.size(); i++) {
            String vac = monthDetail.vacArray.get(i);
            // Example: entries null, "V", "V", null. Entry 1 opens an item dated day 2, entry 2
            // adds nothing, and entry 3 closes it as "day 2 - day 3". A run that mixes codes, such
            // as "V" then "S", becomes one item with the first code and its colour.
            if (vac != null) {
                switch (vac) {
                    case "V":
                        vacationCount++;
                        color = ContextCompat.getColor(
                                BaseApplication.getInstance(), R.color.color_vacation);
                        break;
                    case "P":
                        personalCount++;
                        color = ContextCompat.getColor(
                                BaseApplication.getInstance(), R.color.color_personal);
                        break;
                    case "S":
                        sickCount++;
                        color = ContextCompat.getColor(
                                BaseApplication.getInstance(), R.color.color_sick);
                        break;
                    case "E":
                        educationCount++;
                        color = ContextCompat.getColor(
                                BaseApplication.getInstance(), R.color.color_education);
                        break;
                }

                // Marked Saturdays and Sundays are counted by kind but do not reduce working days.
                if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY
                        && calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
                    remainingWorkingDays++;
                }

                if (!collectingRange) {
                    collectingRange = true;

                    items.add(new VacationItem(vac, DateFormatter.of(calendar).withPattern("dd MMM, yyyy").toString(), color));
                } else if (i == monthDetail.vacArray.size() - 1){
                    items.get(items.size() - 1).setDates(String.format("%s - %s", items.get(items.size() - 1).getDates(), DateFormatter.of(calendar).withPattern("dd MMM, yyyy").toString()));
                }
            } else if (collectingRange) {
                collectingRange = false;

                // The range ended on the previous day
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                items.get(items.size() - 1).setDates(String.format("%s - %s", items.get(items.size() - 1).getDates(), DateFormatter.of(calendar).withPattern("dd MMM, yyyy").toString()));
                // Restores the calendar to the current entry's day, so the shared step below still
                // moves it to the next day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }

            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        view.setVacations(items);

        // Example: 22 weekdays with 3 marked weekdays shows "19" working and "3" as the leave
        // count.
        view.setWorkingCount(String.valueOf(workingDays - remainingWorkingDays));
        view.setVacationCount(String.valueOf(vacationCount));
        view.setPersonalCount(String.valueOf(personalCount));
        view.setSickCount(String.valueOf(sickCount));
        view.setEducationCount(String.valueOf(educationCount));
        view.setLeaveCount(String.valueOf(remainingWorkingDays));
    }

    @Override
    public void reload() {
        // Clears the loading state, then rebuilds the header, calendar and counts.
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showHeader(monthDetail);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // True whenever the constructor received a non-null MonthDetail.
        return monthDetail != null;
    }

    @Override
    protected void loadData() {
        showHeader(monthDetail);
    }
}
