/*
 * Subclasses d_2 with TransferRowItemHolder and TransferRowViewHolder as type arguments and
 * overrides a() to return the view_list_item_transfer_row layout id.
 */
package com.briritro.easyerp.presentation.inventory;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;
import com.briritro.easyerp.presentation.inventory.viewholders.TransferRowViewHolder;

/**
 * List adapter for transfer rows
 */
public class TransferRowListItem extends d_2<TransferRowItemHolder, TransferRowViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_transfer_row;
    }
}
