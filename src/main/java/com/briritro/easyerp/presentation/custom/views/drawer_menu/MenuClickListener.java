package com.briritro.easyerp.presentation.custom.views.drawer_menu;

/**
 * Handles slide menu clicks events from {@link MenuDrawer}
 */
public interface MenuClickListener {

    /**
     * Fires once Module (main group of modules) has been selected
     *
     * @param moduleIndex selected module index
     */
    void onModuleSelected(int moduleIndex);

    /**
     * Fires once Module's item has been selected
     *
     * @param moduleIndex selected module index
     * @param itemIndex   selected item` index
     */
    void onItemSelected(int moduleIndex, int itemIndex);

    /**
     * Fires if user closes menu
     */
    void onHeaderClose();
}
