/*
 * Creates EmployeeBirthdayItem adapters through getInstance, which makes a fresh object per call
 * because the constructor is private. rebind sets the new Context first, then reruns init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class EmployeeBirthdayCreator extends EmployeeBirthdayItem {
    private Context context;

    private EmployeeBirthdayCreator(Context context) {
        this.context = context;
        init();
    }

    public static EmployeeBirthdayCreator getInstance(Context context) {
        return new EmployeeBirthdayCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
