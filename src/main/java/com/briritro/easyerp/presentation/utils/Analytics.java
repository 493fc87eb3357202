/*
 * Logs screen and click events at debug level, but only after init() has run; before that every
 * track call returns without logging. Each line starts with the screen's name, taken from
 * PresenterContract when the screen is one and from its simple class name otherwise.
 */
package com.briritro.easyerp.presentation.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.util.Log;

import com.briritro.easyerp.presentation.base.PresenterContract;

/**
 * The app's usage events: screens shown (with the configuration they were shown in) and clicks.
 * No analytics service is served here, so events are only written to the log.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    public enum AnalyticsEvent {
        CLICK_BUTTON,
        CLICK_LIST_ITEM,
        CLICK_MENU_ITEM,
        CLICK_SOCIAL_BUTTON,
        CLICK_URL,
        CLICK_ATTACHMENT,
        SET_FILTER
    }

    /**
     * Set to true by init() and never cleared; both track methods check it first.
     */
    private static boolean started;

    private Analytics() {
    }

    public static void init(Application application) {
        started = true;
    }

    /** An event of the screen: what was done and on what. */
    public static void trackEvent(Object screen, AnalyticsEvent event, String label) {
        if (started) {
            Log.d(TAG, screenName(screen) + ": " + event + " " + label);
        }
    }

    /** The screen is shown, in this configuration (orientation, font scale). */
    public static void trackConfiguration(Object screen, Configuration configuration) {
        if (started) {
            Log.d(TAG, screenName(screen) + " shown, orientation " + configuration.orientation
                    + ", font scale " + configuration.fontScale);
        }
    }

    /**
     * Example: a presenter whose getScreenName() returns "Orders" logs a click as "Orders:
     * CLICK_BUTTON save". The screen must not be null, because getClass() is called on it
     * otherwise.
     */
    private static String screenName(Object screen) {
        return screen instanceof PresenterContract
                ? ((PresenterContract) screen).getScreenName()
                : screen.getClass().getSimpleName();
    }
}
