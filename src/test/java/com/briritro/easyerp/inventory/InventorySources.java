package com.briritro.easyerp.inventory;

import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

/**
 * Test support for the inventory screens: drops a Cached*Presenter's shared instance, which keeps
 * the services of the stand-in it was made with (each test starts one on a new port).
 */
public final class InventorySources {

    private InventorySources() {
    }

    /** Home, logged in, with the cached source made anew. */
    public static HomeActivity_ home(Class<?> cachedSource) {
        try {
            java.lang.reflect.Field instance = cachedSource.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return StandIn.home();
    }
}
