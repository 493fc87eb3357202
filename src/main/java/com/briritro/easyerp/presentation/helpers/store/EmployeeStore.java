/*
 * Supplies employee details to the details screen's repository contract. It asks the HR service
 * for them and passes the resulting Observable through applySchedulers from its base class. One
 * lazily created instance serves all callers.
 */
package com.briritro.easyerp.presentation.helpers.store;

import android.content.Context;

import com.briritro.easyerp.data.model.hr.employees.ResponseEmployeeDetails;
import com.briritro.easyerp.presentation.screens.employee.detail.EmployeeDetailContract;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;

import rx.Observable;

import static com.briritro.easyerp.domain.hr.HrCalls.service;

/** An applicant's details from the server. */
public class EmployeeStore extends RxSchedulingBase implements EmployeeDetailContract.Repository {

    private static EmployeeStore instance;

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance.
     */
    public static synchronized EmployeeStore getInstance(Context context) {
        if (instance == null) {
            instance = new EmployeeStore();
        }
        return instance;
    }

    @Override
    public Observable<ResponseEmployeeDetails> getEmployeeDetails(String applicationId) {
        // The id is passed unchanged to the service's getApplication call.
        return applySchedulers(service().getApplication(applicationId));
    }
}
