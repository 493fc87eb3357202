/*
 * Shows one order line of a goods-out note: a row number counted from 1, the description, the SKU,
 * the first delivery location, and the shipped, selected and ordered quantities.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.OrderRow;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

public final class OrderRowHolder extends c_2<OrderRowItem> {

    /**
     * These initializers run right after the super constructor and before the constructor body.
     */
    private final TextView numberView = (TextView) a(R.id.tvNumber_LIOR);
    private final TextView nameView = (TextView) a(R.id.tvName_LIOR);
    private final TextView skuView = (TextView) a(R.id.tvSku_LIOR);
    private final TextView locationView = (TextView) a(R.id.tvLocation_LIOR);
    private final TextView shippedView = (TextView) a(R.id.tvShipped_LIOR);
    private final TextView shipmentView = (TextView) a(R.id.tvShipment_LIOR);
    private final TextView followView = (TextView) a(R.id.tvFollow_LIOR);

    public OrderRowHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);
    }

    @Override
    public void a(OrderRowItem item) {
        // getRow's result is cast to OrderRow so that its description and location fields can be
        // read.
        OrderRow row = (OrderRow) item.getRow();

        // The number shown is the adapter position plus one, so position 0 shows 1.
        numberView.setText(String.valueOf(getAdapterPosition() + 1));
        nameView.setText(row.description);

        // SKU and location are set only when present. Otherwise the view is cleared so no text
        // remains from a previously bound row.
        if (row.product != null && row.product.info != null)
            skuView.setText(row.product.info.SKU);
        else
            skuView.setText("");

        // Only the first delivery location is shown, even when there are several.
        if (row.locationsDeliver != null && !row.locationsDeliver.isEmpty())
            locationView.setText(row.locationsDeliver.get(0).name);
        else
            locationView.setText("");

        // The shipped, selected and ordered quantities go to the shipped, shipment and follow
        // views in that order.
        shippedView.setText(String.valueOf(row.shipped));
        shipmentView.setText(String.valueOf(row.selectedQuantity));
        followView.setText(String.valueOf(row.quantity));
    }
}
