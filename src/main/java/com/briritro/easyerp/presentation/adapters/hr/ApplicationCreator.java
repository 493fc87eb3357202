/*
 * Builds ApplicationItem adapters only via getInstance, because the constructor is private, and
 * creates a new one on each call. rebind stores the given Context, then reruns init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class ApplicationCreator extends ApplicationItem {
    private Context context;

    private ApplicationCreator(Context context) {
        this.context = context;
        init();
    }

    public static ApplicationCreator getInstance(Context context) {
        return new ApplicationCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
