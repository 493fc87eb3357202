/*
 * Shows one transfer in a selectable list: its name, created date, four status icons, the from and
 * to warehouses, and a description. a() calls the superclass first and then fills each view. Every
 * optional part is null-checked and falls back to a fixed value: null text for the date, the "off"
 * drawable for each status icon, and the not-assigned string for either warehouse. Recycled views
 * therefore never keep an earlier transfer's values.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.inventory2.TransferItemWrapper;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public final class TransferViewHolder extends SelectableViewHolder<TransferItemWrapper> {

    private TextView titleView, dateView;
    private ImageView printedIcon, packedIcon, shippedIcon, receivedIcon;
    private TextView fromWarehouseView, toWarehouseView;
    private TextView descriptionView;

    /**
     * Localized placeholder read once in the constructor and shown for a warehouse that is missing
     * or has an empty name.
     */
    private String notAssignedText;

    public TransferViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        titleView = (TextView) a(R.id.tvTransferName_VLIT);
        dateView = (TextView) a(R.id.tvDate_VLIT);
        printedIcon = (ImageView) a(R.id.ivPrinted_VLIT);
        packedIcon = (ImageView) a(R.id.ivPacked_VLIT);
        shippedIcon = (ImageView) a(R.id.ivShipped_VLIT);
        receivedIcon = (ImageView) a(R.id.ivReceived_VLIT);
        fromWarehouseView = (TextView) a(R.id.tvWarehouseFrom_VLIT);
        toWarehouseView = (TextView) a(R.id.tvWarehouseTo_VLIT);
        descriptionView = (TextView) a(R.id.tvDescription_VLIP);
        notAssignedText = itemView.getContext().getString(R.string.not_assigned);
    }

    @Override
    public void a(TransferItemWrapper item) {
        super.a(item);
        TransferItem transferItem = item.getTransferItem();
        titleView.setText(transferItem.name);

        // The date is shown only when createdBy exists and its date string is non-empty; otherwise
        // the view is cleared.
        if(transferItem.createdBy != null && !TextUtils.isEmpty(transferItem.createdBy.date)) {
            // The raw date string is re-rendered through DateFormatBuilder with the pattern day,
            // short month name and four-digit year, then taken from toString().
            dateView.setText(new DateFormatter.DateFormatBuilder(transferItem.createdBy.date).withPattern(
                    "dd MMM, yyyy").toString());

        } else {
            dateView.setText(null);
        }

        // With a status present, each flag picks its own on or off drawable independently, so a
        // transfer can show printed and packed but not shipped.
        if(transferItem.status != null) {
            printedIcon.setImageResource(transferItem.status.printed ? R.drawable.ic_print : R.drawable.ic_print_off);
            packedIcon.setImageResource(transferItem.status.packed ? R.drawable.ic_fulfilled : R.drawable.ic_fulfilled_off);
            shippedIcon.setImageResource(transferItem.status.shipped ? R.drawable.ic_shipped : R.drawable.ic_shipped_off);
            receivedIcon.setImageResource(transferItem.status.received ? R.drawable.ic_received : R.drawable.ic_received_off);
        } else {
            // A null status shows all four steps as off.
            printedIcon.setImageResource(R.drawable.ic_print_off);
            packedIcon.setImageResource(R.drawable.ic_fulfilled_off);
            shippedIcon.setImageResource(R.drawable.ic_shipped_off);
            receivedIcon.setImageResource(R.drawable.ic_received_off);
        }

        // A null warehouse and a warehouse with an empty name both show notAssignedText;
        // warehouseTo follows the same rule below.
        if(transferItem.warehouse != null && !TextUtils.isEmpty(transferItem.warehouse.name)) {
            fromWarehouseView.setText(transferItem.warehouse.name);
        } else {
            fromWarehouseView.setText(notAssignedText);
        }

        if(transferItem.warehouseTo != null && !TextUtils.isEmpty(transferItem.warehouseTo.name)) {
            toWarehouseView.setText(transferItem.warehouseTo.name);
        } else {
            toWarehouseView.setText(notAssignedText);
        }

        // The description is set as it stands, so a null description clears the view.
        descriptionView.setText(transferItem.description);
    }


}
