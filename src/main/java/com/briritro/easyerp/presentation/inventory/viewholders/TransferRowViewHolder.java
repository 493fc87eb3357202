/*
 * Shows one line of a transfer: a one-based row number, product name, SKU, shipped quantity, and
 * the first receive and deliver locations. Every optional value is null-checked along its whole
 * chain. Any column whose value is missing or empty is set to null text, so a recycled view is
 * cleared rather than left showing an earlier row.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferRowItem;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;

public final class TransferRowViewHolder extends c_2<TransferRowItemHolder> {

    private TextView numberView, nameView, skuView, shipView, locationsFromView, locationsToView;

    public TransferRowViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        numberView = (TextView) a(R.id.tvNumber_VLITR);
        nameView = (TextView) a(R.id.tvName_VLITR);
        skuView = (TextView) a(R.id.tvSku_VLITR);
        shipView = (TextView) a(R.id.tvShip_VLITR);
        locationsFromView = (TextView) a(R.id.tvLocationsFrom_VLITR);
        locationsToView = (TextView) a(R.id.tvLocationsTo_VLITR);
    }

    @Override
    public void a(TransferRowItemHolder item) {
        final TransferRowItem transferRowItem = item.getTransferRowItem();
        // One-based numbering: adapter position 0 shows "1".
        numberView.setText(String.valueOf(getAdapterPosition() + 1));

        if(transferRowItem.product != null && !TextUtils.isEmpty(transferRowItem.product.name)) {
            nameView.setText(transferRowItem.product.name);
        } else {
            nameView.setText(null);
        }

        // The SKU needs the product and product.info to be non-null and the SKU to be non-empty;
        // failing any of these clears the column.
        if(transferRowItem.product != null && transferRowItem.product.info != null && !TextUtils.isEmpty(transferRowItem.product.info.SKU)) {
            skuView.setText(transferRowItem.product.info.SKU);
        } else {
            skuView.setText(null);
        }

        // The ship column shows the row's quantity as plain text.
        shipView.setText(String.valueOf(transferRowItem.quantity));

        // Only the first entry of locationsReceived is shown, so a list of two locations displays
        // just the first. The list must be non-null and non-empty, and its first entry must have a
        // non-null location with a non-empty name.
        if(transferRowItem.locationsReceived != null && !transferRowItem.locationsReceived.isEmpty()
                && transferRowItem.locationsReceived.get(0).location != null && !TextUtils.isEmpty(transferRowItem.locationsReceived.get(0).location.name)) {
            locationsFromView.setText(transferRowItem.locationsReceived.get(0).location.name);
        } else {
            locationsFromView.setText(null);
        }

        // locationsDeliver entries carry the name directly, so the null check is on the first
        // entry itself rather than on a nested location.
        if(transferRowItem.locationsDeliver != null && !transferRowItem.locationsDeliver.isEmpty()
                && transferRowItem.locationsDeliver.get(0) != null && !TextUtils.isEmpty(transferRowItem.locationsDeliver.get(0).name)) {
            locationsToView.setText(transferRowItem.locationsDeliver.get(0).name);
        } else {
            locationsToView.setText(null);
        }
    }
}
