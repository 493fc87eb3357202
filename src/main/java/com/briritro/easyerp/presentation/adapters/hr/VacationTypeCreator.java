/*
 * Creates VacationTypeItem adapters only with getInstance, a new one per call, because the
 * constructor is private. rebind overwrites the Context field and then runs init again.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class VacationTypeCreator extends VacationTypeItem {
    private Context context;

    private VacationTypeCreator(Context context) {
        this.context = context;
        init();
    }

    public static VacationTypeCreator getInstance(Context context) {
        return new VacationTypeCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
