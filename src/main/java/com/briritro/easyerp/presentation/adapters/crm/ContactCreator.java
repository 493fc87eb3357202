/*
 * Extends CompanyItemAdapter with a private constructor, so instances come only from getInstance,
 * which builds a new one on every call. rebind stores a new Context, then reruns init.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class ContactCreator extends CompanyItemAdapter {
    private Context context;

    private ContactCreator(Context context) {
        this.context = context;
        init();
    }

    public static ContactCreator getInstance(Context context) {
        return new ContactCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
