/*
 * Extends EmployeeItemAdapter behind a private constructor, so getInstance is the only way to
 * create one, and it returns a new object on each call. rebind swaps the Context, then runs init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class EmployeeCreator extends EmployeeItemAdapter {
    private Context context;

    private EmployeeCreator(Context context) {
        this.context = context;
        init();
    }

    public static EmployeeCreator getInstance(Context context) {
        return new EmployeeCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
