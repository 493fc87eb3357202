/*
 * Makes CrmDashboardItem instances through getInstance, which creates a new object per call rather
 * than reusing one. rebind stores a new Context and calls init, in the constructor's order.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class CrmDashboardCreator extends CrmDashboardItem {
    private Context context;

    private CrmDashboardCreator(Context context) {
        this.context = context;
        init();
    }

    public static CrmDashboardCreator getInstance(Context context) {
        return new CrmDashboardCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
