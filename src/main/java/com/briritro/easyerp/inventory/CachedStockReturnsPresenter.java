/*
 * Keeps one process-wide StockReturnsPresenter. The first getInstance call creates and initialises
 * it, and each later call returns it at once without looking at its context argument.
 */
package com.briritro.easyerp.inventory;

import android.content.Context;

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
            final org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // The application context is taken from the argument so the static instance never
            // holds a screen's own context.
            instance = new CachedStockReturnsPresenter(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        }
        return instance;
    }

}
