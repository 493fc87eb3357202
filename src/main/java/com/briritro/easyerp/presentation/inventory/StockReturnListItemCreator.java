/*
 * Wraps StockReturnListItem in a final subclass created through the static create factory, which
 * keeps the Context in a private field and then calls the empty init hook, as setContext does
 * later.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link StockReturnListItem} instances bound to a context
 */
public final class StockReturnListItemCreator extends StockReturnListItem {

    private Context context;

    static public StockReturnListItemCreator create(final Context context) {
        return new StockReturnListItemCreator(context);
    }

    private StockReturnListItemCreator(final Context context) {
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setContext(final Context context) {
        this.context = context;

        this.init();
    }
}
