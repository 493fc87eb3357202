/*
 * Creates a new PresenterHelper on every getInstance_ call. The given context is copied into the
 * inherited context field during construction, so the helper is ready to use immediately.
 */
package com.briritro.easyerp.presentation.managers;

import android.content.Context;

/**
 * Generated-style bean holder of PresenterHelper: sets its context.
 */
public final class PresenterHelper_ extends PresenterHelper {

    private Context context_;

    private PresenterHelper_(Context context) {
        context_ = context;
        init_();
    }

    public static PresenterHelper_ getInstance_(Context context) {
        return new PresenterHelper_(context);
    }

    private void init_() {
        this.context = context_;
    }
}
