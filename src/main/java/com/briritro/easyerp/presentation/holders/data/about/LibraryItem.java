/*
 * Wraps one LibraryInfo for the libraries list; the fragment reads its url when the row is tapped.
 */
package com.briritro.easyerp.presentation.holders.data.about;

import com.briritro.easyerp.data.model.LibraryInfo;

/**
 * Row of the libraries list.
 */
public class LibraryItem {

    private final LibraryInfo library;

    public LibraryItem(LibraryInfo library) {
        this.library = library;
    }

    public LibraryInfo getLibrary() {
        return library;
    }
}
