/*
 * PaymentItemAdapter built through the static create factory, holding a Context. init() is empty,
 * so the constructor and setContext only store the given context.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContextPaymentItemAdapter extends PaymentItemAdapter {

    private Context context;

    public static ContextPaymentItemAdapter create(Context context) {
        return new ContextPaymentItemAdapter(context);
    }

    private ContextPaymentItemAdapter(Context context) {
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
