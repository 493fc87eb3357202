/*
 * Loads a month's vacation details from the model, caches them, and renders a month title and a
 * list of row items on the view. reload subscribes to the model. On success it clears the loading
 * state, stores the list and renders it; on failure it goes to the base class's handleError.
 * hasData and loadData let the base class redisplay the cached list without fetching again.
 */
package com.briritro.easyerp.presentation.screens.vacation.details;

import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.hr.MonthDetailItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.text.DateFormatSymbols;
import java.util.ArrayList;

public class VacationDetailsPresenterImpl extends BaseRefreshPresenter implements VacationDetailsContract.VacationDetailsPresenter {

    private VacationDetailsContract.VacationDetailsView view;
    private VacationDetailsContract.VacationDetailsModel model;

    private int year;
    private int month;

    /**
     * Starts empty, so hasData is false before the first load.
     */
    private ArrayList<MonthDetail> items = new ArrayList<>();

    public VacationDetailsPresenterImpl(VacationDetailsContract.VacationDetailsView view, VacationDetailsContract.VacationDetailsModel model, int year, int month) {
        this.view = view;
        this.model = model;
        this.year = year;
        this.month = month;
        // Registers itself with the view; this is how the fragment gets its presenter reference.
        view.setView(this);
    }

    private void showDetails(ArrayList<MonthDetail> items) {
        final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        // No month set: fall back to the first one
        if (this.month == 0) {
            // Month is 1-based. 0 becomes 1 and that value stays stored, so later reloads also
            // request month 1.
            this.month++;
        }
        // For month 3 this reads index 2, which is the locale's name for March.
        final String monthTitle = dateFormatSymbols.getMonths()[this.month - 1];
        this.view.setTitle(monthTitle);
        this.view.showVacations(toItems(items));
    }


    private ArrayList<MonthDetailItem> toItems(ArrayList<MonthDetail> items) {
        final ArrayList<MonthDetailItem> vacationItems = new ArrayList<>();

        // Null or empty input yields an empty list, so the view always gets a non-null list.
        if (items != null && !items.isEmpty()) {
            for (MonthDetail vacation : items) {
                vacationItems.add(new MonthDetailItem(vacation));
            }
        }
        return vacationItems;
    }

    private void showError(Throwable throwable) {
        handleError(throwable);
    }

    //----------------
    // CallBacks
    //----------------

    final void onDetailsLoaded(ArrayList items) {
        // Clears the loading state before the rows are rendered.
        this.view.setLoadingState(ErrorStates.LoadState.NONE);
        this.items = items;
        showDetails(this.items);
    }

    @Override
    public void onDetailSelected(MonthDetail monthDetail) {
        this.view.showDetail(monthDetail);
    }


    //--------------------------
    // BaseRefreshPresenter
    //--------------------------

    @Override
    public void reload() {
        this.model.loadMonthDetails(this.year, this.month)
                .subscribe(loadedItems -> onDetailsLoaded(loadedItems)
                        , throwable -> showError(throwable));
    }

    @Override
    protected RefreshView getView() {
        return this.view;
    }

    @Override
    protected boolean hasData() {
        return !this.items.isEmpty();
    }

    @Override
    protected void loadData() {
        showDetails(this.items);
    }

}
