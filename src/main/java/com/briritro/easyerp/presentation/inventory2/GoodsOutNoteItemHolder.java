/*
 * Wraps a GoodsOutNoteItem as a selectable list item whose id is the note item's id. The wrapped
 * object is set once in the constructor and handed back as is.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public final class GoodsOutNoteItemHolder extends SelectableItem {
    private GoodsOutNoteItem goodsOutNoteItem;

    public GoodsOutNoteItemHolder(GoodsOutNoteItem goodsOutNoteItem) {
        this.goodsOutNoteItem = goodsOutNoteItem;
    }

    @Override
    public String getItemId() {
        // A null note item given to the constructor only surfaces here, as a NullPointerException
        // when the id is read.
        return goodsOutNoteItem.id;
    }

    public GoodsOutNoteItem getGoodsOutNoteItem() {
        return goodsOutNoteItem;
    }
}
