/*
 * Passes callers through to DataManager's single instance.
 */
package com.briritro.easyerp.domain.crm;

import android.content.Context;

/** Hands out the one companies DataManager. */
public final class DataManagerProvider {

    private DataManagerProvider() {
    }

    /**
     * Same object as DataManager.getInstance; the context is passed on unchanged.
     */
    public static DataManager getInstance(Context context) {
        return DataManager.getInstance(context);
    }
}
