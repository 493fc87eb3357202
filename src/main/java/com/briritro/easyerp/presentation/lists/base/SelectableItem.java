/*
 * List item data carrying a selection flag, false by default, plus an id that subclasses supply so
 * that a selection can be matched again after reloads.
 */
package com.briritro.easyerp.presentation.lists.base;

import com.recycler.adapter.ItemData;

public abstract class SelectableItem extends ItemData {

    private boolean selected = false;

    public abstract String getItemId();

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return this.selected;
    }

}
