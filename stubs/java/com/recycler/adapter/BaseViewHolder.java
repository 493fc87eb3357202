// Stand-in for the recycler-adapter library, which isn't served (see package-info).
package com.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holder of one row. A click on the row is passed to the listener with the holder's position and
 * view type. The adapter binds an item through a(item), which calls bind(item): override either.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView, final OnItemClickListener listener, int viewType) {
        super(itemView);
        if (listener != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onItemClick(view, position, getItemViewType());
                    }
                }
            });
        }
    }

    public View findViewById(int id) {
        return itemView.findViewById(id);
    }

    /** Another name of findViewById. */
    public View findView(int id) {
        return findViewById(id);
    }

    /** Short name of findViewById. */
    public View a(int id) {
        return findViewById(id);
    }

    public void bind(T item) {
    }

    /** Short name of bind. */
    public void a(T item) {
        bind(item);
    }
}
