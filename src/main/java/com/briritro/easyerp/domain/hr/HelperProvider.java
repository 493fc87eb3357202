/*
 * Keeps the one VacationModel and creates it on first request.
 */
package com.briritro.easyerp.domain.hr;

import android.content.Context;

/** Hands out the one VacationModel (the month's leave source). */
public final class HelperProvider {

    private static VacationModel instance;

    private HelperProvider() {
    }

    /**
     * Synchronized lazy creation. The context is not used.
     */
    public static synchronized VacationModel getInstance(Context context) {
        if (instance == null) {
            instance = new VacationModel();
        }
        return instance;
    }
}
