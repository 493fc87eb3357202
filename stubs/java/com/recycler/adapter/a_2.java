// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.view.View;

/** Short name of {@link OnItemClickListener}, whose method is called a. */
public interface a_2 extends OnItemClickListener {

    void a(View view, int position, int viewType);

    @Override
    default void onItemClick(View view, int position, int viewType) {
        a(view, position, viewType);
    }
}
