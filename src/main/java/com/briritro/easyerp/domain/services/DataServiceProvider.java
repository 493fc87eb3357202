/*
 * Builds one DataService on first use and returns it to every caller; synchronized so concurrent
 * first calls can't create two.
 */
package com.briritro.easyerp.domain.services;

import android.content.Context;

/** Hands out the one DataService. */
public final class DataServiceProvider {

    private static DataService instance;

    private DataServiceProvider() {
    }

    public static synchronized DataService getInstance(Context context) {
        if (instance == null) {
            instance = new DataService();
        }
        return instance;
    }
}
