/*
 * Builds VacationItem adapters via getInstance, creating a fresh object per call since the
 * constructor is private. rebind assigns the new Context and then reruns init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class VacationCreator extends VacationItem {
    private Context context;

    private VacationCreator(Context context) {
        this.context = context;
        init();
    }

    public static VacationCreator getInstance(Context context) {
        return new VacationCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
