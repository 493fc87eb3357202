/*
 * Adapts ItemSelectionListener to MenuDrawer's mini list: a chosen index goes to selectMiniItem as
 * is, with no range check at this step.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;

/**
 * Forwards a chosen menu index to the drawer's selectMiniItem instead of dispatchSelection,
 * keeping the drawer for its lifetime.
 */
final class MenuMiniItemListener implements ItemSelectionListener {

    private final MenuDrawer drawer;

    private MenuMiniItemListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static ItemSelectionListener create(MenuDrawer drawer) {
        return new MenuMiniItemListener(drawer);
    }

    @Override
    public void onItemChosen(int index) {
        drawer.selectMiniItem(index);
    }
}
