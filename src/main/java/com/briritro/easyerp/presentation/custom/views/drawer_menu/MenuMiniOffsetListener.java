/*
 * Adapts OffsetCallback to MenuDrawer: every setProgress value reaches applyMiniSlideOffset
 * unchanged, one call per reported value.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.OffsetCallback;

/**
 * Forwards slide progress to the drawer's applyMiniSlideOffset, keeping the drawer for this
 * listener's whole lifetime.
 */
final class MenuMiniOffsetListener implements OffsetCallback {

    private final MenuDrawer drawer;

    private MenuMiniOffsetListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * The constructor is private, so instances come only from here, typed as OffsetCallback.
     */
    public static OffsetCallback create(MenuDrawer drawer) {
        return new MenuMiniOffsetListener(drawer);
    }

    @Override
    public void setProgress(float progress) {
        drawer.applyMiniSlideOffset(progress);
    }
}
