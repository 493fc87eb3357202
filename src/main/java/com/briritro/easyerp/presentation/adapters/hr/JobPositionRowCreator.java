/*
 * Creates JobPositionRowItem adapters through getInstance, a new one each call, because the
 * constructor is private. rebind stores another Context before running init again.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class JobPositionRowCreator extends JobPositionRowItem {
    private Context context;

    private JobPositionRowCreator(Context context) {
        this.context = context;
        init();
    }

    public static JobPositionRowCreator getInstance(Context context) {
        return new JobPositionRowCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
