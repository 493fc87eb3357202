/*
 * Retrofit maps three GET calls that return RxJava Observables, each sending its request on
 * subscription. getCharts lists a module's charts. The two chart calls take the chart's dataset
 * and type and return ResponseGetChartData: one for a start and end date, the other for a year and
 * month. Chart identifiers come from the getCharts answer.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.crm.dashboard.ResponseGetCRMDashboardCharts;
import com.briritro.easyerp.data.model.crm.dashboard.detail.ResponseGetChartData;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** Dashboards: a module's charts, and a chart's data for a date range or for a month. */
public interface DashboardService {

    /**
     * The int module id becomes a path segment, for example 3 gives dashboards/3/charts.
     */
    @GET("dashboards/{moduleId}/charts")
    Observable<ResponseGetCRMDashboardCharts> getCharts(@Path("moduleId") int moduleId);

    /**
     * Dates go in exactly as the caller formats them; a null value is dropped from the query by
     * Retrofit.
     */
    @GET("dashboards/chart")
    Observable<ResponseGetChartData> getChart(@Query("dataset") String dataset, @Query("type") String type,
                                              @Query("startDate") String startDate, @Query("endDate") String endDate);

    /** month is 0-based, as in Calendar.MONTH. */
    @GET("dashboards/chart/month")
    Observable<ResponseGetChartData> getMonthChart(@Query("dataset") String dataset, @Query("type") String type,
                                                   @Query("year") int year, @Query("month") int month);
}
