/*
 * Provides one shared GoodsOutNotesPresenter for the process, created on the first getInstance
 * call and returned unchanged after that. Only the first caller's context is used, and later calls
 * ignore their argument.
 */
package com.briritro.easyerp.inventory;

import android.content.Context;

public final class CachedGoodsOutNotesPresenter extends GoodsOutNotesPresenter {

    private static CachedGoodsOutNotesPresenter instance;
    private Context context;

    private CachedGoodsOutNotesPresenter(Context context) {
        this.context = context;
    }

    private void init() {

    }

    public static CachedGoodsOutNotesPresenter getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is created, then restore it
            final org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Keeping the application context rather than the caller's stops this long-lived
            // instance from holding on to a shorter-lived context such as an activity.
            instance = new CachedGoodsOutNotesPresenter(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        }
        return instance;
    }

}
