/*
 * Keeps one ProgressHelper for the whole process, so every caller shares its year id list as last
 * loaded.
 */
package com.briritro.easyerp.domain.repositories;

import android.content.Context;

/** Hands out the one ProgressHelper (the vacations list's source). */
public final class HelperProvider {

    private static ProgressHelper instance;

    private HelperProvider() {
    }

    public static synchronized ProgressHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ProgressHelper();
        }
        return instance;
    }
}
