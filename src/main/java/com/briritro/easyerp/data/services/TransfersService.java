/*
 * Retrofit interface for stock transfers: a list GET that takes one JSON filter string, and a
 * details GET by id. Both answer as RxJava 1 Observables on the stockTransactions path.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.transfers.details.ResponseGetTransferDetails;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** Stock transfers: one page of a filter request, and a transfer's details. */
public interface TransfersService {

    /**
     * The filter JSON goes URL-encoded in the filter query parameter.
     */
    @GET("stockTransactions/")
    Observable<ResponseGetTotalItems<TransferItem>> getTransfers(@Query("filter") String filterJson);

    /**
     * One transfer's details by id, placed in the path.
     */
    @GET("stockTransactions/{id}")
    Observable<ResponseGetTransferDetails> getTransferDetails(@Path("id") String id);
}
