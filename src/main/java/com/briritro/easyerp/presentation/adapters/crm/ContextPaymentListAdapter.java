/*
 * OrderItem subclass built through the static create factory, holding a Context. init() has no
 * body, so construction and setContext only store the context.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContextPaymentListAdapter extends OrderItem {

    private Context context;

    public static ContextPaymentListAdapter create(Context context) {
        return new ContextPaymentListAdapter(context);
    }

    private ContextPaymentListAdapter(Context context) {
        super();
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
