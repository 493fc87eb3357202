/*
 * Maps failures to display data: toErrorKind sorts a Throwable into an ErrorKind, the kind then
 * selects a string and an icon resource, and getErrorMessage builds text straight from the
 * Throwable. A null Throwable means an empty list, and unknown-host or socket-timeout errors mean
 * a network problem.
 */
package com.briritro.easyerp.presentation.utils;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.utils.ErrorStates.ErrorKind;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ErrorHelper {

    public static int getErrorStringRes(ErrorKind errorKind) {
        // Stays 0 for any kind not listed below.
        int resource = 0;
        switch (errorKind) {
            case NETWORK:
                resource = R.string.error_connection;
                break;
            case LIST_EMPTY:
                resource = R.string.list_is_empty;
                break;
            case UNKNOWN:
                resource = R.string.error_unknown;
                break;
        }

        return resource;
    }

    public static ErrorKind toErrorKind(Throwable t) {
        ErrorKind kind;
        // Null is treated as an empty result rather than a failure.
        if (t == null) {
            kind = ErrorKind.LIST_EMPTY;
        } else
            if (t instanceof UnknownHostException
                    || t instanceof SocketTimeoutException) {
                kind = ErrorKind.NETWORK;
            } else {
                // HTTP errors land here too, so they get the generic unknown-error string and
                // icon.
                kind = ErrorKind.UNKNOWN;
            }
        return kind;
    }

    public static int getErrorIconRes(ErrorKind errorKind) {
        int resource = 0;
        switch (errorKind) {
            case NETWORK:
            case UNKNOWN:
                resource = R.drawable.ic_error;
                break;
            case LIST_EMPTY:
                resource = R.drawable.ic_empty_content;
                break;
        }

        return resource;
    }

    public static String getErrorMessage(final Throwable e) {
        String error;
        if (e == null) {
            error = "The list is empty.\\nPlease try again later.";
        } else if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            // Prefers the server's error body, parsed through Rest, and falls back to the HTTP
            // status message when there is no body.
            error = exception.response().errorBody() != null
                    ? Rest.getInstance().parseError(exception.response().errorBody()).error
                    : exception.message();
        } else if (e instanceof UnknownHostException
                || e instanceof SocketTimeoutException){
            error = "Connection problems. Make sure your internet connection established";
        } else {
            error = "Something going wrong :(";
        }
        return error;

    }
}
