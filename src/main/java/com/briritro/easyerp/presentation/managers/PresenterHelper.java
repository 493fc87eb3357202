/*
 * Stores each report type's favorite flag as a boolean keyed by its id in a private preferences
 * file. context must be set before either method runs; PresenterHelper_ sets it in its
 * constructor.
 */
package com.briritro.easyerp.presentation.managers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chosen report types on the device, so the filter stays after the screen is reopened.
 */
public class PresenterHelper implements FavoriteStore {

    private static final String PREFERENCES = "favorite_report_types";

    protected Context context;

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @Override
    public void setFavorite(String id, boolean favorite) {
        preferences().edit().putBoolean(id, favorite).apply();
    }

    @Override
    public boolean isFavorite(String id) {
        // An id that was never stored reads as false.
        return preferences().getBoolean(id, false);
    }
}
