/*
 * Lazily creates one StockCorrectionPresenter and hands the same instance to every getInstance
 * caller. The context passed on the first call decides the stored application context, and any
 * later argument is ignored.
 */
package com.briritro.easyerp.inventory;

import android.content.Context;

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
            final org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Only the application context is kept, so a short-lived context passed by the first
            // caller is not retained by the static instance.
            instance = new CachedStockCorrectionPresenter(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        }
        return instance;
    }

}
