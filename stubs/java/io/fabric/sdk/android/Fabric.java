/*
 * Stand-in for the Fabric crash-reporting kit host, which is not served by any registry here.
 * It starts no kit; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    /**
     * Returns nothing and ignores both arguments, unlike Fabric's with, which initializes each kit
     * passed and returns the Fabric instance.
     */
    public static void with(Context context, Object... started) {
    }
}
