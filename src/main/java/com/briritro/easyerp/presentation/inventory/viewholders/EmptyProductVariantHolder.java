/*
 * Holds a VariantItem row that has no views of its own. Binding changes nothing, so the row shows
 * its layout as it is.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.presentation.inventory2.VariantItem;

public class EmptyProductVariantHolder extends c_2<VariantItem> {

    public EmptyProductVariantHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);
    }

    @Override
    public void a(VariantItem item) {

    }
}
