/*
 * Wraps ProductVariantListAdapter in a final subclass built only through the static create
 * factory, which keeps the given Context in a private field and then runs the empty init hook.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link ProductVariantListAdapter} instances bound to a context
 */
public final class ProductVariantListAdapterCreator extends ProductVariantListAdapter {

    private Context context;

    static public ProductVariantListAdapterCreator create(final Context context) {
        return new ProductVariantListAdapterCreator(context);
    }

    private ProductVariantListAdapterCreator(final Context context) {
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setContext(final Context context) {
        this.context = context;

        // Keeps the same order as the constructor, assigning the field before init runs.
        this.init();
    }
}
