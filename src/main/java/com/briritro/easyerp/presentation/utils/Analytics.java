package com.briritro.easyerp.presentation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

import com.briritro.easyerp.presentation.base.PresenterContract;

/**
 * The app's usage events: a screen's configuration when it is shown, and clicks and filters on
 * it, each tagged with the screen's name. Recorded to the log (the analytics service is a
 * stand-in). The methods with the same arguments are the names callers use for one call.
 */
public final class Analytics {

    private static final String TAG = "Analytics";

    public enum AnalyticsEvent {
        CLICK_BUTTON, CLICK_LIST_ITEM, CLICK_MENU_ITEM, CLICK_ATTACHMENT, CLICK_SOCIAL_BUTTON,
        CLICK_URL, SET_FILTER
    }

    private Analytics() {
    }

    public static void init(Context context) {
        Log.i(TAG, "started");
    }

    public static void trackEvent(PresenterContract screen, AnalyticsEvent event, String label) {
        Log.i(TAG, screen.getScreenName() + ": " + event + " " + label);
    }

    public static void track(PresenterContract screen, AnalyticsEvent event, String label) {
        trackEvent(screen, event, label);
    }

    public static void trackClick(PresenterContract screen, AnalyticsEvent event, String label) {
        trackEvent(screen, event, label);
    }

    public static void logEvent(PresenterContract screen, AnalyticsEvent event, String label) {
        trackEvent(screen, event, label);
    }

    /** A screen was shown, with the font scale it is shown in. */
    public static void trackConfiguration(PresenterContract screen, Configuration configuration) {
        Log.i(TAG, screen.getScreenName() + ": shown, font scale " + configuration.fontScale);
    }

    public static void track(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void trackScreen(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void logConfiguration(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void applyConfiguration(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void applyFontScale(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void updateConfiguration(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void configure(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }

    public static void a(PresenterContract screen, Configuration configuration) {
        trackConfiguration(screen, configuration);
    }
}
