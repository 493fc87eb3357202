/*
 * Retrofit interface for the HR endpoints; each method maps to one GET and answers with an RxJava
 * 1 Observable. HrCalls builds the implementation through Rest.getInstance().create.
 * EmployeeRepository, JobPositionsRepository and ApplicationsRepository call it there and pass
 * each Observable through applySchedulers before handing it on. The paged lists take page and
 * count as query values. Path ids are encoded as single segments.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.briritro.easyerp.data.model.hr.attendance_detail.ResponseGetAttendanceDetails;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;
import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.data.model.hr.job_positions.detail.JobPositionDetail;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The server's HR endpoints: employees, birthdays, attendance, vacations, job positions and
 * applications.
 */
public interface HrService {

    /** A page of employees; letter "All" or none for every letter, search narrows by name, filters by field (comma-separated ids). */
    @GET("employees")
    Observable<ResponseGetTotalItems<EmployeeItem>> getEmployees(@Query("page") int page,
                                                                @Query("count") int count,
                                                                @Query("letter") String letter,
                                                                @Query("search") String search,
                                                                @QueryMap Map<String, String> filters);

    /** Every employee, in one answer. */
    @GET("employees")
    Observable<ResponseGetTotalItems<EmployeeItem>> getAllEmployees();

    /**
     * The letters for the employee list's letter filter, in the same alphabet model the companies
     * list and the vacation years use.
     */
    @GET("employees/alphabet")
    Observable<ResponseGetAlphabet> getEmployeesAlphabet();

    /**
     * The ids go as one comma-joined string, as EmployeeRepository.loadImages builds it; for
     * example, ids a and b give ids=a,b.
     */
    @GET("employees/images")
    Observable<ResponseGetTotalItems<ImageItem>> getEmployeesImages(@Query("ids") String commaSeparatedIds);

    /**
     * Takes no parameters, and the answer is the BirthdaysResponse model that
     * EmployeeRepository.loadBirthdays passes on to the birthdays screen.
     */
    @GET("employees/birthdays")
    Observable<BirthdaysResponse> getBirthdays();

    /**
     * One employee's details by id. Applications' details are read into this same
     * ResponseEmployeeDetails model.
     */
    @GET("employees/{id}")
    Observable<ResponseEmployeeDetails> getEmployeeDetails(@Path("id") String id);

    /**
     * One employee's attendance for one year: the id goes in the path and the year in the query,
     * as attendance/{employeeId}?year=Y.
     */
    @GET("attendance/{employeeId}")
    Observable<ResponseGetAttendanceDetails> getAttendance(@Path("employeeId") String employeeId,
                                                           @Query("year") int year);

    /** The years that have leave records, as alphabet items whose ids are the years. */
    @GET("vacations/years")
    Observable<ResponseGetAlphabet> getVacationYears();

    /** Every employee on leave in the month (1-12) of the year. */
    @GET("vacations/{year}/{month}")
    Observable<ArrayList<MonthDetail>> getVacationMonth(@Path("year") int year, @Path("month") int month);

    /**
     * Page and count pick the slice. JobPositionsRepository always sends a count of 20.
     */
    @GET("jobPositions")
    Observable<ResponseGetTotalItems<JobPosition>> getJobPositions(@Query("page") int page,
                                                                  @Query("count") int count);

    /**
     * One position's details. The answer is the JobPositionDetail model itself, with no wrapper.
     */
    @GET("jobPositions/{id}")
    Observable<JobPositionDetail> getJobPosition(@Path("id") String id);

    /**
     * Works like getEmployees without a letter. Retrofit leaves a null search out of the URL, and
     * each entry of filters becomes its own query parameter.
     */
    @GET("applications")
    Observable<ResponseGetTotalItems<Application>> getApplications(@Query("page") int page,
                                                                  @Query("count") int count,
                                                                  @Query("search") String search,
                                                                  @QueryMap Map<String, String> filters);

    /**
     * An application's details, parsed into the same model as an employee's details.
     */
    @GET("applications/{id}")
    Observable<ResponseEmployeeDetails> getApplication(@Path("id") String id);
}
