/*
 * AttendanceItem subclass created through getInstance, which returns a separate instance every
 * call since the constructor is private. rebind replaces the Context and then calls init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class AttendanceCreator extends AttendanceItem {
    private Context context;

    private AttendanceCreator(Context context) {
        this.context = context;
        init();
    }

    public static AttendanceCreator getInstance(Context context) {
        return new AttendanceCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
