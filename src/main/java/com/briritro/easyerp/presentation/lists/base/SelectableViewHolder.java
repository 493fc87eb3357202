/*
 * Row holder whose bind copies the item's selected flag onto the row view's selected state, so
 * state-based drawables can show the highlight. Subclasses that override bind lose this unless
 * they call super.
 */
package com.briritro.easyerp.presentation.lists.base;

import android.view.View;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;

public abstract class SelectableViewHolder<DH extends SelectableItem> extends BaseViewHolder<DH> {

    public SelectableViewHolder(View rootView, OnItemClickListener itemClickListener, int viewType) {
        super(rootView, itemClickListener, viewType);
    }

    @Override
    public void bind(DH dataHolder) {
        itemView.setSelected(dataHolder.getSelected());
    }
}
