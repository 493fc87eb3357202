/*
 * Supplies a single TransfersPresenter, created the first time getInstance runs and reused
 * afterwards. The context from that first call is the only one used; later arguments have no
 * effect.
 */
package com.briritro.easyerp.inventory;

import android.content.Context;

public final class CachedTransfersPresenter extends TransfersPresenter {
    private static CachedTransfersPresenter instance;
    private Context context;

    private CachedTransfersPresenter(Context context) {
        this.context = context;
    }

    private void init() {

    }

    public static CachedTransfersPresenter getInstance(Context context) {
        if (instance == null) {
            // Swap out the current notifier while the instance is created, then restore it
            final org.androidannotations.api.view.OnViewChangedNotifier injector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier((org.androidannotations.api.view.OnViewChangedNotifier) null);
            // Stores the application context so the long-lived static instance does not keep the
            // caller's context alive.
            instance = new CachedTransfersPresenter(context.getApplicationContext());
            instance.init();
            org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        }
        return instance;
    }

}
