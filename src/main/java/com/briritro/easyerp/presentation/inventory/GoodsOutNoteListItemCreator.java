/*
 * Wraps GoodsOutNoteListItem in a final subclass whose private constructor is reached through
 * create, storing the Context before the empty init hook runs; setContext repeats both steps
 * later.
 */
package com.briritro.easyerp.presentation.inventory;

import android.content.Context;

/**
 * Creates {@link GoodsOutNoteListItem} instances bound to a context
 */
public final class GoodsOutNoteListItemCreator extends GoodsOutNoteListItem {

    private Context context;

    static public GoodsOutNoteListItemCreator create(final Context context) {
        return new GoodsOutNoteListItemCreator(context);
    }

    private GoodsOutNoteListItemCreator(final Context context) {
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setContext(final Context context) {
        this.context = context;

        this.init();
    }
}
