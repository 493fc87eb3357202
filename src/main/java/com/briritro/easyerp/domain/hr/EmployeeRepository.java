/*
 * Serves the employee list, the birthdays screen, the attendance screen and employee details, all
 * through the HR service from HrCalls and the shared filter service. Each call is built fresh and
 * wrapped by applySchedulers. The attendance screen's getImages goes through loadImages, so both
 * build the same request. EmployeeRepositoryProvider keeps the single instance.
 */
package com.briritro.easyerp.domain.hr;

import android.text.TextUtils;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;
import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.employeedetails.EmployeeDetailContract;
import com.briritro.easyerp.presentation.screens.employeelist.EmployeesContract;
import com.briritro.easyerp.presentation.screens.hr.birthdays.BirthdaysContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/**
 * The employees' data from the server: list pages with letters and filters, images, birthdays,
 * the full list for attendance, and an employee's details.
 */
public class EmployeeRepository extends RxSchedulingBase implements EmployeesContract.Interactor, BirthdaysContract.Model,
        com.briritro.easyerp.presentation.screens.hr.attendance.EmployeeDetailContract.Repository,
        EmployeeDetailContract.Repository {

    /** Employees per page. */
    public static final int PAGE_SIZE = 20;

    /**
     * A null request sends no search and an empty filter map, so only the page and letter narrow
     * the list.
     */
    @Override
    public Observable<ResponseGetTotalItems<EmployeeItem>> loadEmployees(ProductListRequest request, String selectedLetter, int page) {
        // The letter passes through unchanged, including "All" or null, and the count is always
        // PAGE_SIZE.
        return applySchedulers(service().getEmployees(page, PAGE_SIZE, selectedLetter,
                request != null ? request.getQuery() : null,
                request != null ? request.getSelectedFilters() : new HashMap<String, String>()));
    }

    @Override
    public Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> ids) {
        // Ids are joined with commas. For example, e1, e2 and e3 become e1,e2,e3 in the ids query
        // value.
        return applySchedulers(service().getEmployeesImages(TextUtils.join(",", ids)));
    }

    @Override
    public Observable<ResponseGetAlphabet> loadAlphabet() {
        return applySchedulers(service().getEmployeesAlphabet());
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // The string picks the employees list's filter definitions on the server.
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Employees"));
    }

    @Override
    public Observable<BirthdaysResponse> loadBirthdays() {
        return applySchedulers(service().getBirthdays());
    }

    @Override
    public Observable<ResponseGetTotalItems<ImageItem>> getImages(ArrayList<String> employeeIds) {
        // Delegates to loadImages, so the schedulers are applied only once, in that method.
        return loadImages(employeeIds);
    }

    @Override
    public Observable<ResponseGetTotalItems<EmployeeItem>> getEmployees() {
        // The whole list in one request, with no page, count or filter, for the attendance screen.
        return applySchedulers(service().getAllEmployees());
    }

    @Override
    public Observable<ResponseEmployeeDetails> getEmployeeDetails(String id) {
        // The id goes through as given to the details GET.
        return applySchedulers(service().getEmployeeDetails(id));
    }
}
