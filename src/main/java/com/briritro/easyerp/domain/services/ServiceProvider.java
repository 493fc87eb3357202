/*
 * Builds one AttendanceService on first use and returns it to every caller; synchronized so
 * concurrent first calls can't create two.
 */
package com.briritro.easyerp.domain.services;

import android.content.Context;

/** Hands out the one AttendanceService. */
public final class ServiceProvider {

    private static AttendanceService instance;

    private ServiceProvider() {
    }

    public static synchronized AttendanceService getInstance(Context context) {
        if (instance == null) {
            instance = new AttendanceService();
        }
        return instance;
    }
}
