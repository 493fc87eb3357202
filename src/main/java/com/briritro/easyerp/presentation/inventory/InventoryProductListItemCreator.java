/*
 * Wraps InventoryProductListItem in a final subclass whose only outside entry point is the static
 * create factory; it keeps a Context field and runs an empty init hook after each assignment of
 * it.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link InventoryProductListItem} instances bound to a context
 */
public final class InventoryProductListItemCreator extends InventoryProductListItem {

    private Context context;

    static public InventoryProductListItemCreator create(final Context context) {
        return new InventoryProductListItemCreator(context);
    }

    private InventoryProductListItemCreator(final Context context) {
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
