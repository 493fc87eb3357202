/*
 * Splits the per-person month overview into two parts. The presenter adds nothing beyond refresh
 * behaviour. The view has setters for the month name, a titled calendar, the vacation rows, the
 * employee's position and six day counts. Every count arrives as a String, so formatting is the
 * presenter's job.
 */
package com.briritro.easyerp.presentation.screens.vacation.overview;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.custom.views.calendar.CalendarDay;
import com.briritro.easyerp.presentation.holders.data.hr.VacationItem;

import java.util.ArrayList;

public interface VacationOverviewContract {

    interface VacationOverviewView extends RefreshView, PresenterContract<VacationOverviewPresenter> {

        void setMonthName(String name);

        void setCalendar(String title, ArrayList<CalendarDay> calendarDays);

        void setVacations(ArrayList<VacationItem> vacations);

        void setPosition(String position);

        void setWorkingCount(String count);

        void setVacationCount(String count);

        void setPersonalCount(String count);

        void setSickCount(String count);

        void setEducationCount(String count);

        void setLeaveCount(String count);

    }

    interface VacationOverviewPresenter extends RefreshPresenter {

    }

}
