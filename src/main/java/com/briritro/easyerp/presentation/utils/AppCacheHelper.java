/*
 * Gives CacheHelper its DataStore, built from a Context at creation and rebuilt whenever
 * setContext supplies a new one, so the inherited methods read the store of the latest context.
 */
package com.briritro.easyerp.presentation.utils;

import android.content.Context;

import com.briritro.easyerp.presentation.managers.DataStore;

public final class AppCacheHelper extends CacheHelper {

    private Context context;

    private AppCacheHelper(Context context) {
        this.context = context;
        initStorage();
    }

    public static AppCacheHelper create(Context context) {
        return new AppCacheHelper(context);
    }

    private void initStorage() {
        storage = new DataStore(context);
    }

    public void setContext(Context context) {
        this.context = context;
        initStorage();
    }
}
