/*
 * Extends LeadItemAdapter behind a private constructor, so getInstance is the only way to create
 * one, and it creates a new one per call. rebind resets the Context and reruns init.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class LeadCreator extends LeadItemAdapter {
    private Context context;

    private LeadCreator(Context context) {
        this.context = context;
        init();
    }

    public static LeadCreator getInstance(Context context) {
        return new LeadCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
