/*
 * Declares the three roles of the month vacation list screen. The model emits the month details
 * for a year and month. The view shows a titled list and opens one detail. The presenter reacts to
 * a chosen detail on top of the shared refresh handling.
 */
package com.briritro.easyerp.presentation.screens.vacation.details;

import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.hr.MonthDetailItem;

import java.util.ArrayList;

import rx.Observable;

public interface VacationDetailsContract {

    interface VacationDetailsModel extends BackHandler {

        Observable<ArrayList<MonthDetail>> loadMonthDetails(int year, int month);

    }

    interface VacationDetailsView extends RefreshView, PresenterContract<VacationDetailsPresenter> {

        void setTitle(String title);

        void showVacations(ArrayList<MonthDetailItem> items);

        void showDetail(MonthDetail monthDetail);
    }

    interface VacationDetailsPresenter extends RefreshPresenter {

        void onDetailSelected(MonthDetail monthDetail);
    }

}
