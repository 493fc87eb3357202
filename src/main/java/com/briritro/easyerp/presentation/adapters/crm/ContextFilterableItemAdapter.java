/*
 * FilterableItemAdapter built through the static create factory, holding a Context. init() is
 * empty, so the constructor and setContext only record the context.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContextFilterableItemAdapter extends FilterableItemAdapter {

    private Context context;

    public static ContextFilterableItemAdapter create(Context context) {
        return new ContextFilterableItemAdapter(context);
    }

    private ContextFilterableItemAdapter(Context context) {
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
