/*
 * Immutable record of one library's details: every field is final and is set only by the
 * constructor, which stores each argument as given, nulls included.
 */
package com.briritro.easyerp.data.model;

/**
 * A library the app is built with, as the about screen lists it.
 */
public class LibraryInfo {
    public final String name;
    public final String version;
    public final String author;
    public final String license;
    public final String url;

    public LibraryInfo(String name, String version, String author, String license, String url) {
        this.name = name;
        this.version = version;
        this.author = author;
        this.license = license;
        this.url = url;
    }
}
