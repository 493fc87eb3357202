/*
 * Keeps the one EmployeeRepository and creates it on first request.
 */
package com.briritro.easyerp.domain.hr;

import android.content.Context;

/** Hands out the one EmployeeRepository. */
public final class EmployeeRepositoryProvider {

    private static EmployeeRepository instance;

    private EmployeeRepositoryProvider() {
    }

    /**
     * Synchronized, so concurrent first calls still create one repository. The context is not
     * used.
     */
    public static synchronized EmployeeRepository getInstance(Context context) {
        if (instance == null) {
            instance = new EmployeeRepository();
        }
        return instance;
    }
}
