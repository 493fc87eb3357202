/*
 * Holds only the two nested enums; the private constructor keeps it from being instantiated.
 */
package com.briritro.easyerp.presentation.utils;

/**
 * The states a refreshable screen shows: what is loading (LoadState) and why there is no content
 * (ErrorKind).
 */
public final class ErrorStates {

    private ErrorStates() {
    }

    /** NONE: content shown; CENTER: full-screen spinner; BOTTOM: spinner under the list. */
    public enum LoadState {
        NONE, CENTER, BOTTOM
    }

    /** NETWORK and UNKNOWN offer a retry; LIST_EMPTY is a loaded, empty list. */
    public enum ErrorKind {
        NETWORK, LIST_EMPTY, UNKNOWN
    }
}
