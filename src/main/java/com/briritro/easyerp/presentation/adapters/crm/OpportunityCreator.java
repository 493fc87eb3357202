/*
 * OpportunityItemAdapter subclass built only through getInstance, because the constructor is
 * private, and each call yields a new instance. rebind overwrites the stored Context and then
 * invokes init again.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class OpportunityCreator extends OpportunityItemAdapter {
    private Context context;

    private OpportunityCreator(Context context) {
        this.context = context;
        init();
    }

    public static OpportunityCreator getInstance(Context context) {
        return new OpportunityCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
