package com.briritro.easyerp.inventory;

import com.briritro.easyerp.StandIn;

/**
 * Test support: starts the stand-in and logs in (answers the user), then drops a Cached*Presenter's shared instance,
 * which keeps the services of the stand-in it was made with (each test starts one on a new port).
 */
public final class InventorySources {

    private InventorySources() {
    }

    public static com.briritro.easyerp.data.model.user.UserInfo startStandIn(Class<?> cachedSource) {
        StandIn.start();
        com.briritro.easyerp.data.model.user.UserInfo user = StandIn.logIn();
        try {
            java.lang.reflect.Field instance = cachedSource.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            return user;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
