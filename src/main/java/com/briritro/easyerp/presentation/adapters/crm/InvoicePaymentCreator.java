/*
 * InvoicePaymentItem subclass created with getInstance, which returns a fresh instance each time
 * because the constructor is private. rebind assigns the new Context first, then calls init.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import android.content.Context;

public final class InvoicePaymentCreator extends InvoicePaymentItem {
    private Context context;

    private InvoicePaymentCreator(Context context) {
        this.context = context;
        init();
    }

    public static InvoicePaymentCreator getInstance(Context context) {
        return new InvoicePaymentCreator(context);
    }

    private void init() {}

    public void rebind(Context context) {
        this.context = context;
        init();
    }
}
