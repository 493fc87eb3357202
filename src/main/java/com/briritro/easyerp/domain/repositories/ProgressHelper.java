/*
 * Loads the years that have leave records through HrCalls.service() and, as a side effect of each
 * successful load, remembers their ids; getSelectedIds hands out that list. No search filters are
 * offered.
 */
package com.briritro.easyerp.domain.repositories;

import com.briritro.easyerp.data.model.crm.common.alphabet.AlphabetItem;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.presentation.screens.hr.vacation.VacationsContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import java.util.ArrayList;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/**
 * The vacations list's source: the years with leave records, shown as the letters of the year-mode
 * alphabet, and the ids of those years as last loaded.
 */
public class ProgressHelper extends RxSchedulingBase implements VacationsContract.VacationsSource {

    /**
     * Replaced on every emission of loadAlphabet; it stays empty until the first load arrives.
     */
    private final ArrayList<String> yearIds = new ArrayList<>();

    @Override
    public Observable<ResponseGetAlphabet> loadAlphabet() {
        // doOnNext runs for each response before the subscriber sees it, so the ids are current by
        // the time the alphabet is shown.
        return applySchedulers(service().getVacationYears()).doOnNext(years -> {
            // Cleared first so a reload replaces the ids instead of appending to them; a response
            // with null data leaves the list empty.
            yearIds.clear();
            if (years.data != null) {
                for (AlphabetItem year : years.data) {
                    yearIds.add(year.id);
                }
            }
        });
    }

    @Override
    public ArrayList<String> getSelectedIds() {
        // Returns the live list, not a copy, so later loads change what callers already hold.
        return yearIds;
    }

    /**
     * None: the months are the year's, and a month's leave is asked by year and month only, so
     * the list offers no search or filter.
     */
    @Override
    public Observable<ResponseFilters> loadFilters() {
        // Emits nothing and completes at once; unlike the other calls, it is not passed through
        // applySchedulers.
        return Observable.empty();
    }
}
