/*
 * Declares the transfer list adapter by extending SelectableAdapter with TransferItemWrapper data
 * and TransferViewHolder views, adding only the view_list_item_transfer layout id it returns.
 */
package com.briritro.easyerp.presentation.inventory;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.inventory2.TransferItemWrapper;
import com.briritro.easyerp.presentation.inventory.viewholders.TransferViewHolder;

/**
 * Selectable list adapter for transfers
 */
public class TransferListItem extends SelectableAdapter<TransferItemWrapper, TransferViewHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_transfer;
    }
}
