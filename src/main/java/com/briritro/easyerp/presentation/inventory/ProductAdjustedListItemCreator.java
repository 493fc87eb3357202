/*
 * Wraps ProductAdjustedListItem in a final subclass whose private constructor is reached only
 * through the static create factory; it stores a Context and calls an empty init hook whenever
 * that field is assigned.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link ProductAdjustedListItem} instances bound to a context
 */
public final class ProductAdjustedListItemCreator extends ProductAdjustedListItem {

    private Context context;

    static public ProductAdjustedListItemCreator create(final Context context) {
        return new ProductAdjustedListItemCreator(context);
    }

    private ProductAdjustedListItemCreator(final Context context) {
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
