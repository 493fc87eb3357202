/*
 * Wraps ProductImageListItem in a final subclass created through the static create factory, which
 * keeps the Context in a private field and then runs the empty init hook, as setContext does
 * again.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link ProductImageListItem} instances bound to a context
 */
public final class ProductImageListItemCreator extends ProductImageListItem {

    private Context context;

    static public ProductImageListItemCreator create(final Context context) {
        return new ProductImageListItemCreator(context);
    }

    private ProductImageListItemCreator(final Context context) {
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
