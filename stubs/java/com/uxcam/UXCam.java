/*
 * Stand-in for the UXCam session-analytics service, which is not served by any registry here.
 * It records nothing.
 */
package com.uxcam;

public final class UXCam {

    private UXCam() {
    }

    /**
     * The key is ignored here, whereas UXCam's startWithKey uses it to begin recording the app
     * session.
     */
    public static void startWithKey(String key) {
    }
}
