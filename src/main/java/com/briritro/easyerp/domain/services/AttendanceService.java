/*
 * Fetches one employee's attendance for a year through HrCalls.service(), passed through
 * applySchedulers.
 */
package com.briritro.easyerp.domain.services;

import com.briritro.easyerp.data.model.hr.attendance_detail.ResponseGetAttendanceDetails;
import com.briritro.easyerp.presentation.screens.hr.attendance.details.AttendanceDetailsContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** An employee's attendance of one year from the server. */
public class AttendanceService extends RxSchedulingBase implements AttendanceDetailsContract.AttendanceDetailsSource {

    @Override
    public Observable<ResponseGetAttendanceDetails> loadDetails(int year, String employeeId) {
        // The server call takes the employee first and the year second, the reverse of this
        // method's parameters.
        return applySchedulers(service().getAttendance(employeeId, year));
    }
}
