/*
 * Wraps ProductSalesChannelListItem in a final subclass whose private constructor is reached only
 * through create; the Context is stored first and the empty init hook runs after it, both at
 * construction and in setContext.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link ProductSalesChannelListItem} instances bound to a context
 */
public final class ProductSalesChannelListItemCreator extends ProductSalesChannelListItem {

    private Context context;

    static public ProductSalesChannelListItemCreator create(final Context context) {
        return new ProductSalesChannelListItemCreator(context);
    }

    private ProductSalesChannelListItemCreator(final Context context) {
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
