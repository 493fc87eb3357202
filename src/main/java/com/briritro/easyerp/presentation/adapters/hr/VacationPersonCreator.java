/*
 * VacationPersonItem subclass whose private constructor makes getInstance the sole entry point,
 * producing a separate instance on each call. rebind sets a new Context, then invokes init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class VacationPersonCreator extends VacationPersonItem {
    private Context context;

    private VacationPersonCreator(Context context) {
        this.context = context;
        init();
    }

    public static VacationPersonCreator getInstance(Context context) {
        return new VacationPersonCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
