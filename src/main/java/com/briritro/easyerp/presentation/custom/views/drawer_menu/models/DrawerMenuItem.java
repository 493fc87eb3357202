/*
 * Holds one drawer row: index, label, icon and screen are fixed when the row is built, and only
 * the selected flag changes afterwards.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.models;

import com.briritro.easyerp.presentation.listeners.ArgsFactory;

/**
 * One row of the drawer: a module, or a screen of a module. The index is the row's place in its
 * list; screen builds the fragment the row opens (null for a module row).
 */
public class DrawerMenuItem {

    private final int index;
    /**
     * A string resource id, not text; getModuleTitle resolves it with getString.
     */
    private final int label;
    private final int iconRes;
    /**
     * Null on module rows, so check it before building a screen from a row.
     */
    private final ArgsFactory screen;
    /**
     * Starts false; rows are shared instances, so a change here is seen by every holder of the
     * row.
     */
    private boolean selected;
    private boolean enabled = true;

    public DrawerMenuItem(int index, int label, int iconRes, ArgsFactory screen) {
        this.index = index;
        this.label = label;
        this.iconRes = iconRes;
        this.screen = screen;
    }

    public int getIndex() {
        return index;
    }

    public int getLabel() {
        return label;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ArgsFactory getScreen() {
        return screen;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
