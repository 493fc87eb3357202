package com.briritro.easyerp.inventory;

import android.content.Context;

/**
 * Single shared instance. Later calls return it and ignore their context argument.
 */
public final class CachedStockReturnsPresenter extends StockReturnsPresenter {
    private static CachedStockReturnsPresenter instance;
    private Context context;

    private CachedStockReturnsPresenter(Context context) {
        this.context = context;
    }

    private void init() {

    }

    public static CachedStockReturnsPresenter getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is created, then restore it
            final org.a.a.c.c_2 injector = org.a.a.c.c_2.a((org.a.a.c.c_2) null);
            // The application context is kept so the cached instance does not hold a screen's
            // context.
            instance = new CachedStockReturnsPresenter(context.getApplicationContext());
            instance.init();
            // Put back only once init has run under the swapped value.
            org.a.a.c.c_2.a(injector);
        }
        return instance;
    }

}
