/*
 * Retrofit interface for the lead endpoints: one GET for a page of leads, with search and field
 * filters, and one for a lead's details by id. Each returns an RxJava 1 Observable.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.leads.LeadItem;
import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Paging works as in the other list services: page and count are query values, and each filter
 * entry is its own parameter.
 */
public interface LeadService {

    /** One page of leads; search narrows by name, filters by field (comma-separated ids). */
    @GET("leads")
    Observable<ResponseGetTotalItems<LeadItem>> getLeads(@Query("page") int page,
                                                         @Query("count") int count,
                                                         @Query("search") String search,
                                                         @QueryMap Map<String, String> filters);

    /**
     * The lead id is placed in the path as one encoded segment.
     */
    @GET("leads/{id}")
    Observable<ResponseGetLeadDetails> getLeadDetails(@Path("id") String id);
}
