/*
 * Stateless singleton Rx function for flatMap: it casts each emitted item to ResponseFilters,
 * converts it with ProductListRequest.fromResponse, and wraps the result in a one-item Observable.
 * Because the class is raw-typed, an input that is not a ResponseFilters fails with a
 * ClassCastException at run time.
 */
package com.briritro.easyerp.presentation.filters.list;

import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import rx.functions.Func1;

final class LoadFiltersFunc implements Func1 {
    private static final LoadFiltersFunc INSTANCE = new LoadFiltersFunc();

    private LoadFiltersFunc() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }


    @Override
    public Object call(Object o) {
        final ResponseFilters response = (ResponseFilters) o;
        return rx.Observable.just(ProductListRequest.fromResponse(response));
    }

}
