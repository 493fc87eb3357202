// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.view.View;

/** Short name of {@link BaseViewHolder}. */
public abstract class c_2<T> extends BaseViewHolder<T> {

    public c_2(View itemView, OnItemClickListener listener, int viewType) {
        super(itemView, listener, viewType);
    }
}
