package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;

/**
 * Forwards a chosen menu index to the drawer's selectModuleItem instead of dispatchSelection,
 * keeping the drawer for its lifetime.
 */
final class MenuIndexListenerTwo implements ItemSelectionListener {

    private final MenuDrawer drawer;

    private MenuIndexListenerTwo(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    public static ItemSelectionListener create(MenuDrawer drawer) {
        return new MenuIndexListenerTwo(drawer);
    }

    @Override
    public void onItemChosen(int index) {
        drawer.selectModuleItem(index);
    }
}
