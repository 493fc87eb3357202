/*
 * Installs one Picasso instance, built on the Application context, for the whole process; only the
 * first init call does this.
 */
package com.briritro.easyerp.core;

import android.app.Application;

import com.squareup.picasso.Picasso;

/**
 * App-wide set-up at start: the one image loader that lists, details and the drawer share.
 */
public final class AppInitializer {

    private static boolean initialized;

    private AppInitializer() {
    }

    public static synchronized void init(Application application) {
        // Picasso takes its shared instance once per process.
        if (!initialized) {
            // A second setSingletonInstance call would throw, so the flag keeps this to one call.
            Picasso.setSingletonInstance(new Picasso.Builder(application).build());
            initialized = true;
        }
    }
}
