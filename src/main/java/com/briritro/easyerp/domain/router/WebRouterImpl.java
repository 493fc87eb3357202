/*
 * Holds the activity the web screen's router was created with; instances come only from create,
 * which makes a new one on each call.
 */
package com.briritro.easyerp.domain.router;

import android.app.Activity;

import com.briritro.easyerp.presentation.screens.web.WebContract;

/**
 * The web screen's router. Its contract asks nothing of it yet.
 */
public class WebRouterImpl implements WebContract.WebRouter {

    private final Activity activity;

    private WebRouterImpl(Activity activity) {
        this.activity = activity;
    }

    public static WebRouterImpl create(Activity activity) {
        return new WebRouterImpl(activity);
    }
}
