/*
 * Creates LeadHistoryItem adapters through getInstance, with a new object on every call. rebind
 * follows the constructor's order, storing the Context before init runs.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class LeadHistoryCreator extends LeadHistoryItem {
    private Context context;

    private LeadHistoryCreator(Context context) {
        this.context = context;
        init();
    }

    public static LeadHistoryCreator getInstance(Context context) {
        return new LeadHistoryCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
