/*
 * Holds one price-list name outside the recycler base class. It finds its single view by id in the
 * constructor.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.product.detail.PriceList;

public final class PriceListHolder {

    private final TextView priceListNameView;

    public PriceListHolder(View itemView) {
        priceListNameView = (TextView) itemView.findViewById(R.id.tvPriceListName_LIPP);
    }

    public void bind(PriceList priceList) {
        // A cost price list named Retail shows as Retail (costs); any other list shows its name
        // alone.
        priceListNameView.setText(priceList.priceLists.name.concat(priceList.priceLists.cost ? " (costs)" : ""));
    }
}
