/*
 * Wraps a TransferRowItem as plain recycler item data, without an id or selection state, for
 * display in a list row.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferRowItem;

public final class TransferRowItemHolder extends ItemData {
    private TransferRowItem transferRowItem;

    public TransferRowItemHolder(TransferRowItem transferRowItem) {
        this.transferRowItem = transferRowItem;
    }

    public TransferRowItem getTransferRowItem() {
        return transferRowItem;
    }
}
