/*
 * JobPositionItem subclass reachable only through getInstance, which builds a separate object on
 * every call. rebind replaces the Context and reruns init, matching the constructor's order.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class JobPositionCreator extends JobPositionItem {
    private Context context;

    private JobPositionCreator(Context context) {
        this.context = context;
        init();
    }

    public static JobPositionCreator getInstance(Context context) {
        return new JobPositionCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
