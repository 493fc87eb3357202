/*
 * Holds a single ProductPresenter for the whole process, built lazily by getInstance. The instance
 * stays null until the first call, and every later call returns that same object whatever context
 * it passes.
 */
package com.briritro.easyerp.inventory;

import android.content.Context;

public final class CachedProductPresenter extends ProductPresenter {

    private static CachedProductPresenter instance;
    private Context context;

    private CachedProductPresenter(Context context) {
        this.context = context;
    }

    private void init() {

    }

    public static CachedProductPresenter getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is created, then restore it
            final org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // The application context is stored instead of the given one, because the singleton
            // outlives any screen that requests it.
            instance = new CachedProductPresenter(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        }
        return instance;
    }

}
