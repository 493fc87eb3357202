/*
 * Extends d_2 with LibraryItem and LibraryViewHolder as type arguments. Its only override, a(),
 * returns the view_list_item_library layout resource.
 */
package com.briritro.easyerp.presentation.adapters;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.about.LibraryItem;
import com.briritro.easyerp.presentation.viewholders.LibraryViewHolder;

public class LibraryItemAdapter extends d_2<LibraryItem, LibraryViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_library;
    }
}
