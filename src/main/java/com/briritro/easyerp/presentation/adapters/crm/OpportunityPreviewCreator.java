/*
 * OpportunityPreviewItem subclass whose private constructor leaves getInstance as the sole entry
 * point, returning a new instance per call. rebind swaps in another Context before running init
 * again.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class OpportunityPreviewCreator extends OpportunityPreviewItem {
    private Context context;

    private OpportunityPreviewCreator(Context context) {
        this.context = context;
        init();
    }

    public static OpportunityPreviewCreator getInstance(Context context) {
        return new OpportunityPreviewCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
