/*
 * Serves the vacation details screen: one month's leave entries come from HrCalls.service() and
 * pass through applySchedulers from RxSchedulingBase before reaching the caller.
 */
package com.briritro.easyerp.domain.hr;

import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.screens.vacation.details.VacationDetailsContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import java.util.ArrayList;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** Who is on leave in a month, from the server. */
public class VacationModel extends RxSchedulingBase implements VacationDetailsContract.VacationDetailsModel {

    @Override
    public Observable<ArrayList<MonthDetail>> loadMonthDetails(int year, int month) {
        // Year and month go to the server exactly as given; no range check is made here.
        return applySchedulers(service().getVacationMonth(year, month));
    }
}
