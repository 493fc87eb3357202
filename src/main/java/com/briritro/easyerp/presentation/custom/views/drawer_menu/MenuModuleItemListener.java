/*
 * Adapts ItemSelectionListener to MenuDrawer's module list: a chosen index goes to
 * selectModuleItem as is, and no range check is done here.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;

/**
 * Forwards a chosen menu index to the drawer's selectModuleItem instead of dispatchSelection,
 * keeping the drawer for its lifetime.
 */
final class MenuModuleItemListener implements ItemSelectionListener {

    private final MenuDrawer drawer;

    private MenuModuleItemListener(MenuDrawer drawer) {
        this.drawer = drawer;
    }

    /**
     * The constructor is private, so instances come only from here, typed as
     * ItemSelectionListener.
     */
    public static ItemSelectionListener create(MenuDrawer drawer) {
        return new MenuModuleItemListener(drawer);
    }

    @Override
    public void onItemChosen(int index) {
        drawer.selectModuleItem(index);
    }
}
