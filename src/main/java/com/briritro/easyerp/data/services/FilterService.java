/*
 * A single Retrofit GET whose Observable fetches a list's filter groups and values, sending the
 * request on subscription.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface FilterService {

    /** The filters of one list; type names the list (e.g. "Leads"). */
    @GET("filter/getFiltersValues")
    Observable<ResponseFilters> getListFilters(@Query("contentType") String type);
}
