/*
 * AlphabetAdapter that also holds a Context and can only be built through create, because its
 * constructor is private; the constructor and setContext both store the context and then run init.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import android.content.Context;

public final class AlphabetAdapterWithContext extends AlphabetAdapter {

    private Context context;

    private AlphabetAdapterWithContext(Context context) {
        super();
        this.context = context;
        init();
    }

    public static AlphabetAdapterWithContext create(Context context) {
        return new AlphabetAdapterWithContext(context);
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
