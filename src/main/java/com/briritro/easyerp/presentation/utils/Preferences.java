/*
 * Wraps the private "Preferences" file with boolean reads and writes by key. getBoolean returns
 * defaultValue for a key that was never saved.
 */
package com.briritro.easyerp.presentation.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's plain settings by key, such as "keyIsSocial" (the user signed in through a social
 * network).
 */
public class Preferences {

    private final SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
    }

    public void saveBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes them to disk in the background.
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
