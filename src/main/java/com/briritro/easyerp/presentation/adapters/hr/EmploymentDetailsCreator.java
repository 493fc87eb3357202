/*
 * Makes EmploymentDetailsItem adapters only through getInstance, with a new instance per call,
 * since the constructor is private. rebind overwrites the stored Context and then invokes init
 * again.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class EmploymentDetailsCreator extends EmploymentDetailsItem {
    private Context context;

    private EmploymentDetailsCreator(Context context) {
        this.context = context;
        init();
    }

    public static EmploymentDetailsCreator getInstance(Context context) {
        return new EmploymentDetailsCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
