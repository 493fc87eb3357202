/*
 * Builds InvoiceItem adapters only through getInstance, since the constructor is private, and
 * never caches them. rebind replaces the held Context and then runs init again.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class InvoiceCreator extends InvoiceItem {
    private Context context;

    private InvoiceCreator(Context context) {
        this.context = context;
        init();
    }

    public static InvoiceCreator getInstance(Context context) {
        return new InvoiceCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
