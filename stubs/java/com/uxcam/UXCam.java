/*
 * Stand-in for the UXCam session-analytics service, which is not served by any registry here.
 * It remembers the key it was started with and records nothing.
 */
package com.uxcam;

public final class UXCam {

    private static String appKey;

    private UXCam() {
    }

    public static void startWithKey(String key) {
        appKey = key;
    }
}
