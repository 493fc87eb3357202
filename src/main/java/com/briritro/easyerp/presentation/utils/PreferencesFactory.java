/*
 * Gives each caller a new Preferences over the same "Preferences" file, so all callers see the
 * same values.
 */
package com.briritro.easyerp.presentation.utils;

import android.content.Context;

public final class PreferencesFactory {

    private PreferencesFactory() {
    }

    public static Preferences create(Context context) {
        return new Preferences(context);
    }
}
