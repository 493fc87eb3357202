package com.briritro.easyerp.inventory;

import android.content.Context;

/**
 * Single shared instance. Only the first caller's context is used.
 */
public final class CachedStockCorrectionPresenter extends StockCorrectionPresenter {
    private static CachedStockCorrectionPresenter instance;
    private Context context;

    private CachedStockCorrectionPresenter(Context context) {
        this.context = context;
    }

    private void init() {

    }

    public static CachedStockCorrectionPresenter getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is created, then restore it
            final org.a.a.c.c_2 injector = org.a.a.c.c_2.a((org.a.a.c.c_2) null);
            // The application context is stored rather than the caller's, so no activity is kept
            // alive by the cache.
            instance = new CachedStockCorrectionPresenter(context.getApplicationContext());
            instance.init();
            // Restored after init so the swap covers both construction and init.
            org.a.a.c.c_2.a(injector);
        }
        return instance;
    }

}
