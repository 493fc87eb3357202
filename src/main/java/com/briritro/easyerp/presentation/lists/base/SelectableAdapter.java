/*
 * Adapter base for lists with one highlighted row: switchSelection clears the flag at the old
 * position, sets it at the new one, and refreshes each row it changes. Positions for which getItem
 * returns null are skipped without a refresh.
 */
package com.briritro.easyerp.presentation.lists.base;

import com.recycler.adapter.SingleTypeAdapter;

public abstract class SelectableAdapter <DH extends SelectableItem, VH extends SelectableViewHolder<DH>>
        extends com.recycler.adapter.d_2<DH, VH> {

    public void switchSelection(int from, int to) {
        setItemSelected(from, false);
        setItemSelected(to, true);
    }

    private void setItemSelected(int position, boolean selected) {
        SelectableItem selectedItem = getItem(position);

        if (selectedItem != null) {
            selectedItem.setSelected(selected);
            refreshItem(position);
        }
    }
}
