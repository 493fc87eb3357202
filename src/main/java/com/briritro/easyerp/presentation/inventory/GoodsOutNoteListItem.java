/*
 * Declares the goods out note list adapter by extending SelectableAdapter with
 * GoodsOutNoteItemHolder data and GoodsOutNoteHolder views, adding only the
 * view_list_item_goods_out_note layout id it returns.
 */
package com.briritro.easyerp.presentation.inventory;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.inventory2.GoodsOutNoteItemHolder;
import com.briritro.easyerp.presentation.inventory.viewholders.GoodsOutNoteHolder;

/**
 * Selectable list adapter for goods out notes
 */
public class GoodsOutNoteListItem extends SelectableAdapter<GoodsOutNoteItemHolder, GoodsOutNoteHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_goods_out_note;
    }
}
