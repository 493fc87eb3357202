/*
 * Retrofit interface for stock corrections and stock returns. Each kind has a paged list GET and a
 * details GET by id, and each answers with an RxJava 1 Observable. Both list calls take the same
 * four query values in the same order: viewType, count, contentType, page.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.data.model.inventory.stock_correction.details.ResponseGetStockCorrectionDetails;
import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** Stock corrections and stock returns: pages of each list, and details by id. */
public interface StockService {

    /**
     * Count comes before page here, unlike in the other paged services, so two int arguments
     * passed in the wrong order would still compile. The answer carries the total-items wrapper.
     */
    @GET("stockCorrections/")
    Observable<ResponseGetTotalItems<StockCorrection>> getStockCorrection(@Query("viewType") String viewType,
                                                                          @Query("count") int count,
                                                                          @Query("contentType") String contentType,
                                                                          @Query("page") int page);

    /**
     * One correction's details by id, placed in the path.
     */
    @GET("stockCorrections/{id}")
    Observable<ResponseGetStockCorrectionDetails> getStockCorrectionDetails(@Path("id") String id);

    /**
     * Takes the same parameters as the corrections list. This answer is a bare list, though, so no
     * total-items wrapper comes back with it.
     */
    @GET("stockReturns/")
    Observable<List<StockReturn>> getStockReturns(@Query("viewType") String viewType,
                                                  @Query("count") int count,
                                                  @Query("contentType") String contentType,
                                                  @Query("page") int page);

    /**
     * One return's details by id, placed in the path.
     */
    @GET("stockReturns/{id}")
    Observable<ResponseGetStockReturnsDetails> getStockReturnsDetails(@Path("id") String id);
}
