/*
 * Makes OpportunityLeadItem adapters via getInstance, which constructs a separate object on every
 * call. rebind replaces the Context field and reruns init, the same two steps the constructor
 * takes.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class OpportunityLeadCreator extends OpportunityLeadItem {
    private Context context;

    private OpportunityLeadCreator(Context context) {
        this.context = context;
        init();
    }

    public static OpportunityLeadCreator getInstance(Context context) {
        return new OpportunityLeadCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
