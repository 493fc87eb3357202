/*
 * Lets a presenter update list rows: refresh one position, place an item at a position, or replace
 * or extend the whole list.
 */
package com.briritro.easyerp.presentation.list;

import com.recycler.adapter.ItemData;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

import java.util.ArrayList;

public interface ListContentView extends RefreshView {
    void notifyItemChanged(int position);
    void insertItem(ItemData item, int position);
    void addItems(ArrayList<? extends ItemData> items, boolean replace);
}
