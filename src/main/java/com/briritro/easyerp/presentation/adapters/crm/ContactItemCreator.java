/*
 * ContactItem subclass reachable only through getInstance, because the constructor is private.
 * Each call returns a separate instance, and rebind swaps the Context and reruns init.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContactItemCreator extends ContactItem {
    private Context context;

    private ContactItemCreator(Context context) {
        this.context = context;
        init();
    }

    public static ContactItemCreator getInstance(Context context) {
        return new ContactItemCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
