/*
 * Adapts a MenuDrawer to OffsetCallback, so the drawer can be registered wherever slide progress
 * is reported; each progress value goes unchanged to the drawer's applySlideOffset.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.holders.OffsetCallback;

final class MenuOffsetListener implements OffsetCallback {

    private final MenuDrawer drawer;

    private MenuOffsetListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    public static OffsetCallback create(MenuDrawer drawer) {
        return new MenuOffsetListener(drawer);
    }

    @Override
    public void setProgress(float progress) {
        drawer.applySlideOffset(progress);
    }
}
