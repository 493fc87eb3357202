/*
 * OrderProductItemAdapter built through the static create factory, holding a Context. init() has
 * no body, so construction and setContext do nothing beyond storing the context.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContextOrderProductItemAdapter extends OrderProductItemAdapter {

    private Context context;

    public static ContextOrderProductItemAdapter create(Context context) {
        return new ContextOrderProductItemAdapter(context);
    }

    private ContextOrderProductItemAdapter(Context context) {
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
