/*
 * Defines the three roles of the attendance details screen. The view displays one employee's
 * yearly attendance, the presenter reacts to refresh and year selection, and the source fetches
 * the yearly details as an RxJava observable. The presenter pushes formatted strings and indices
 * into the view, and the view sends year picks back as menu positions.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance.details;

import com.briritro.easyerp.data.model.hr.attendance_detail.ResponseGetAttendanceDetails;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

import java.util.ArrayList;

public interface AttendanceDetailsContract {

    interface AttendanceView extends PresenterContract<AttendancePresenter>,
            RefreshView{
        void setEmployeeName(String employeeName);
        void setYears(ArrayList<String> years);
        void setWorkingCount(String workingCount);
        void setVacationCount(String vacationCount);
        void setPersonalCount(String personalCount);
        void setSickCount(String sickCount);
        void setEducationCount(String educationCount);
        void setLeaveCount(String leaveCount);
        void setSelectedYear(int yearIndex);
        /**
         * monthIndex is zero-based, and monthsDays holds one entry per day of that month, starting
         * at day one.
         */
        void showMonthDetails(int monthIndex, ArrayList<String> monthsDays);
    }

    interface AttendancePresenter extends RefreshPresenter{
        void refreshYears();
        void onYearSelected(int yearIndex);
    }

    interface AttendanceDetailsSource extends BackHandler {
        /**
         * year is a full calendar year number, as read from Calendar.YEAR or parsed from a year
         * id.
         */
        rx.Observable<ResponseGetAttendanceDetails> loadDetails(int year, String employeeId);
    }
}
