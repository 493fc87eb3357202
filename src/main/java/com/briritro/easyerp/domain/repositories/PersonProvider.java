/*
 * Builds one Person on first use and hands it to every caller; create is synchronized, so
 * concurrent first calls still make only one.
 */
package com.briritro.easyerp.domain.repositories;

import android.content.Context;

/** Hands out the one Person source. */
public final class PersonProvider {

    private static Person instance;

    private PersonProvider() {
    }

    public static synchronized Person create(Context context) {
        if (instance == null) {
            instance = new Person();
        }
        return instance;
    }
}
