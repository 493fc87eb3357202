/*
 * Wraps a TransferItem as a selectable list item. The transfer item's own id is the item id, and
 * the object given to the constructor is returned unchanged.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class TransferItemWrapper extends SelectableItem {
    private TransferItem transferItem;

    public TransferItemWrapper(TransferItem transferItem) {
        this.transferItem = transferItem;
    }

    @Override
    public String getItemId() {
        // The transfer item must be non-null, because the id is read from it on every call.
        return transferItem.id;
    }

    public TransferItem getTransferItem() {
        return transferItem;
    }
}
