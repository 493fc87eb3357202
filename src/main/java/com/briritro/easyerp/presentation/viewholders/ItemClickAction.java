/*
 * Wraps a LibraryViewHolder, a listener and the item view in an RxJava Action1, so each value the
 * click stream emits is handed to the holder's notifyClick together with those three.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;

import com.recycler.adapter.a_2;

final class ItemClickAction implements rx.functions.Action1 {

    private ItemClickAction(final LibraryViewHolder holder,
                            final a_2 clickListener,
                            final View itemView) {
        this.holder = holder;
        this.clickListener = clickListener;
        this.view = itemView;
    }

    private final LibraryViewHolder holder;
    private final a_2 clickListener;
    private final View view;

    /**
     * The constructor is private, so this factory is the only way to build an instance.
     */
    public static rx.functions.Action1 create(LibraryViewHolder holder,
                                  a_2 clickListener,
                                  View itemView) {
        return new ItemClickAction(holder, clickListener, itemView);
    }

    @Override
    public void call(Object o) {
        // Each emitted value is cast to Void, so the stream must emit only Void or null.
        holder.notifyClick(clickListener, view, (Void) o);
    }

}
