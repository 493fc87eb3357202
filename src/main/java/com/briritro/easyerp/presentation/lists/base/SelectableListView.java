/*
 * View contract for selectable lists: moving the highlight, reporting whether selection is active,
 * and resetting it.
 */
package com.briritro.easyerp.presentation.lists.base;

import com.briritro.easyerp.presentation.list.ListContentView;

public interface SelectableListView extends ListContentView {

    void switchSelection(int from, int to);
    boolean isSelectionEnabled();
    void resetSelection();
}
