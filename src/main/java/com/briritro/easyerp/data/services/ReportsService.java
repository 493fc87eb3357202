/*
 * Retrofit interface for the report endpoints. It has three GETs, for the categories, the report
 * types and one page of a category's reports, plus a form POST that marks or unmarks a report as a
 * favourite. Every call answers with an RxJava 1 Observable.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.reports.general.Category;
import com.briritro.easyerp.data.model.reports.general.Report;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Reports: categories, report types, one page of a category's reports, and the user's favourites.
 */
public interface ReportsService {

    /**
     * The categories come as a bare list, with no total-items wrapper.
     */
    @GET("reports/categories")
    Observable<List<Category>> getCategories();

    /**
     * The report types come in the shared filter-item model. Their ids are what getReports takes,
     * joined by commas, in reportType.
     */
    @GET("reports/types")
    Observable<List<FilterItem>> getReportTypes();

    /**
     * One page of the reports of a category; with type ids (comma-separated), only reports of
     * those types.
     */
    @GET("reports")
    Observable<ResponseGetTotalItems<Report>> getReports(@Query("category") String category,
                                                        @Query("page") int page,
                                                        @Query("count") int count,
                                                        @Query("reportType") String reportTypes);

    /**
     * Sends id and favorite as form fields, for example id=r1&favorite=true. The answer body is
     * left raw, as a ResponseBody, and no model is parsed.
     */
    @FormUrlEncoded
    @POST("reports/favorite")
    Observable<ResponseBody> setFavorite(@Field("id") String reportId, @Field("favorite") boolean favorite);
}
