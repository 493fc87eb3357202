/*
 * Source of the filters response, emitted as an Rx Observable.
 */
package com.briritro.easyerp.presentation.filters.list;

import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;

public interface BaseAlphabetView {

    rx.Observable<ResponseFilters> loadFilters();

}
