/*
 * Adapts a MenuDrawer to the ItemSelectionListener interface, so item holders can report a chosen
 * index without depending on the drawer type; each call passes the index unchanged to the drawer's
 * dispatchSelection.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;

final class MenuIndexListener implements ItemSelectionListener {

    private final MenuDrawer drawer;

    private MenuIndexListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    public static ItemSelectionListener create(MenuDrawer drawer) {
        return new MenuIndexListener(drawer);
    }

    @Override
    public void onItemChosen(int index) {
        drawer.dispatchSelection(index);
    }
}
