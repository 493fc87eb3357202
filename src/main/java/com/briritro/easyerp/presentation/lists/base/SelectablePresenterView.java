/*
 * Paged list presenter that can also drop its current selection.
 */
package com.briritro.easyerp.presentation.lists.base;

import com.briritro.easyerp.presentation.list.PagedListView;

public interface SelectablePresenterView extends PagedListView {

    void clearSelection();
}
