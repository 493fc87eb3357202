// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.view.View;

/** Told of a click on a row (or a view in it), with the row's adapter position and view type. */
public interface OnItemClickListener {

    void onItemClick(View view, int position, int viewType);
}
