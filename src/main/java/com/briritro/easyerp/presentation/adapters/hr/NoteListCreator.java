/*
 * NoteListAdapter subclass created only through getInstance, because the constructor is private,
 * and each call returns a new instance. rebind replaces the Context and then calls init.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import android.content.Context;

public final class NoteListCreator extends NoteListAdapter {
    private Context context;

    private NoteListCreator(Context context) {
        this.context = context;
        init();
    }

    public static NoteListCreator getInstance(Context context) {
        return new NoteListCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
