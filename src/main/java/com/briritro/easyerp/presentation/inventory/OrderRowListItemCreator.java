/*
 * Wraps OrderRowListItem in a final subclass made through the static create factory, which stores
 * the Context and then calls the empty init hook; setContext reassigns the field and calls init
 * again.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link OrderRowListItem} instances bound to a context
 */
public final class OrderRowListItemCreator extends OrderRowListItem {

    private Context context;

    static public OrderRowListItemCreator create(final Context context) {
        return new OrderRowListItemCreator(context);
    }

    private OrderRowListItemCreator(final Context context) {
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
