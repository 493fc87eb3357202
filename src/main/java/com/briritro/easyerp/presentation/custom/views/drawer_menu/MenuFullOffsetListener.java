/*
 * Adapts OffsetCallback to MenuDrawer: every setProgress value reaches updateFullOffset unchanged
 * and in the order it is reported.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.OffsetCallback;

/**
 * Forwards slide progress to the drawer's updateFullOffset, keeping the drawer for this listener's
 * whole lifetime.
 */
final class MenuFullOffsetListener implements OffsetCallback {

    private final MenuDrawer drawer;

    private MenuFullOffsetListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * The constructor is private, so callers get instances only here, typed as the interface.
     */
    public static OffsetCallback create(MenuDrawer drawer) {
        return new MenuFullOffsetListener(drawer);
    }

    @Override
    public void setProgress(float progress) {
        drawer.updateFullOffset(progress);
    }
}
