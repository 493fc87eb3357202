/*
 * Shows one per-warehouse stock line: the warehouse, on-hand, allocated, available and incoming
 * counts, and the location of the inventory item. Each bind sets the row background explicitly
 * from the adapter position, so a recycled view takes the colour of its new position.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.InventoryItemHolder;

public final class StockItemViewHolder extends c_2<InventoryItemHolder> {

    private final TextView nameView, stockView, fulfilledView, handView, incomingView, locationView;

    public StockItemViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        nameView = (TextView) a(R.id.tvName_LISI);
        stockView = (TextView) a(R.id.tvStock_LISI);
        fulfilledView = (TextView) a(R.id.tvFulfilled_LISI);
        handView = (TextView) a(R.id.tvHand_LISI);
        incomingView = (TextView) a(R.id.tvIncoming_LISI);
        locationView = (TextView) a(R.id.tvLocation_LISI);
    }

    @Override
    public void a(InventoryItemHolder inventoryItemHolder) {
        // Even positions (0, 2, ...) get the product-details background colour, and odd positions
        // get white.
        itemView.setBackgroundResource(getAdapterPosition()%2 == 0 ? R.color.color_bg_product_details  : android.R.color.white);
        nameView.setText(inventoryItemHolder.getInventoryItem().warehouse);
        // View names and fields differ: stockView shows onHand, fulfilledView shows allocated, and
        // handView shows available.
        stockView.setText(String.valueOf(inventoryItemHolder.getInventoryItem().onHand));
        fulfilledView.setText(String.valueOf(inventoryItemHolder.getInventoryItem().allocated));
        handView.setText(String.valueOf(inventoryItemHolder.getInventoryItem().available));
        incomingView.setText(String.valueOf(inventoryItemHolder.getInventoryItem().incoming));
        locationView.setText(inventoryItemHolder.getInventoryItem().location);
    }
}
