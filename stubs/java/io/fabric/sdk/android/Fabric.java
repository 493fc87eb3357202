/*
 * Stand-in for the Fabric crash-reporting kit host, which is not served by any registry here.
 * It only keeps the kits it is started with; nothing is sent anywhere.
 */
package io.fabric.sdk.android;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public final class Fabric {

    private static List<Object> kits;

    private Fabric() {
    }

    public static void with(Context context, Object... started) {
        kits = Arrays.asList(started);
    }
}
