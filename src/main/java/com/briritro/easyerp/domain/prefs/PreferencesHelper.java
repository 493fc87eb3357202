/*
 * Wraps Preferences behind a static factory; every create call builds a new helper over the given
 * context, and no shared instance is kept here.
 */
package com.briritro.easyerp.domain.prefs;

import android.content.Context;

import com.briritro.easyerp.presentation.utils.Preferences;

/**
 * The app's settings (one store with presentation.utils.Preferences).
 */
public class PreferencesHelper extends Preferences {

    private PreferencesHelper(Context context) {
        super(context);
    }

    public static PreferencesHelper create(Context context) {
        return new PreferencesHelper(context);
    }
}
