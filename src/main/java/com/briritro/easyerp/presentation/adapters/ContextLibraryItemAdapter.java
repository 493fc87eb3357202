/*
 * LibraryItemAdapter built through the static create factory, holding a Context. init() has no
 * body, so construction and setContext do nothing beyond storing the context.
 */
package com.briritro.easyerp.presentation.adapters;

import android.content.Context;

public final class ContextLibraryItemAdapter extends LibraryItemAdapter {

    private Context context;

    public static ContextLibraryItemAdapter create(Context context) {
        return new ContextLibraryItemAdapter(context);
    }

    private ContextLibraryItemAdapter(Context context) {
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
