package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.e;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.VariantItem;
import com.briritro.easyerp.presentation.inventory.viewholders.EmptyProductVariantHolder;
import com.briritro.easyerp.presentation.inventory.viewholders.ProductVariantHolder;

/**
 * An adapter for product variants: the first row is a header, the rest are variants
 */
public class ProductVariantListAdapter extends e<VariantItem> {

    //region Override methods
    @Override
    protected int a(int position) {
        // Only the first position is the header; every later position is a variant row.
        if (position == 0) {
            return 0;
        }

        return 1;
    }

    @Override
    protected void a() {
        // The type numbers 0 and 1 must match the values returned for positions above.
        a(0, R.layout.view_list_item_product_variant_header, EmptyProductVariantHolder.class);
        a(1, R.layout.view_list_item_product_variant, ProductVariantHolder.class);
    }
    //endregion

}
