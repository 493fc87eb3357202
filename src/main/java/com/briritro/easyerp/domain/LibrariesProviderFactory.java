/*
 * Builds, in memory, the fixed list of libraries shown on the about screen's libraries page.
 * getInstance hands back a new provider each time and ignores the Context. getLibraries builds a
 * new list on every call, so each caller gets its own list, which it may change without affecting
 * any other caller.
 */
package com.briritro.easyerp.domain;

import android.content.Context;

import com.briritro.easyerp.data.model.LibraryInfo;
import com.briritro.easyerp.presentation.screens.about.libraries.LibrariesContract;

import java.util.ArrayList;

/**
 * The libraries the app is built with; a local list, nothing is fetched.
 */
public final class LibrariesProviderFactory implements LibrariesContract.LibrariesProvider {

    /**
     * The private constructor leaves getInstance as the only way to get a provider.
     */
    private LibrariesProviderFactory() {
    }

    /**
     * The context is not used, and no instance is cached, so two calls give two distinct objects.
     */
    public static LibrariesContract.LibrariesProvider getInstance(Context context) {
        return new LibrariesProviderFactory();
    }

    @Override
    public ArrayList<LibraryInfo> getLibraries() {
        // A new list on each call, so a caller that sorts or filters it does not change what the
        // next caller gets.
        ArrayList<LibraryInfo> libraries = new ArrayList<>();
        // Each entry is built from five strings: name, version, holder, license and web page. The
        // entries keep the order in which they are added here.
        libraries.add(new LibraryInfo("Android Support Library", "28.0.0", "The Android Open Source Project", "Apache License 2.0", "https://developer.android.com/topic/libraries/support-library"));
        libraries.add(new LibraryInfo("AndroidAnnotations", "4.2.0", "The AndroidAnnotations team", "Apache License 2.0", "https://github.com/androidannotations/androidannotations"));
        libraries.add(new LibraryInfo("Retrofit", "2.8.1", "Square, Inc.", "Apache License 2.0", "https://square.github.io/retrofit/"));
        libraries.add(new LibraryInfo("Gson", "2.8.6", "Google Inc.", "Apache License 2.0", "https://github.com/google/gson"));
        libraries.add(new LibraryInfo("RxJava", "1.3.8", "ReactiveX", "Apache License 2.0", "https://github.com/ReactiveX/RxJava"));
        libraries.add(new LibraryInfo("RxAndroid", "1.2.1", "ReactiveX", "Apache License 2.0", "https://github.com/ReactiveX/RxAndroid"));
        libraries.add(new LibraryInfo("RxBinding", "0.4.0", "Jake Wharton", "Apache License 2.0", "https://github.com/JakeWharton/RxBinding"));
        libraries.add(new LibraryInfo("Picasso", "2.5.2", "Square, Inc.", "Apache License 2.0", "https://square.github.io/picasso/"));
        libraries.add(new LibraryInfo("PhotoView", "1.2.4", "Chris Banes", "Apache License 2.0", "https://github.com/chrisbanes/PhotoView"));
        libraries.add(new LibraryInfo("CircleIndicator", "1.2.2", "relex", "Apache License 2.0", "https://github.com/ongakuer/CircleIndicator"));
        // The list always holds exactly ten entries; nothing is read from outside.
        return libraries;
    }
}
