/*
 * Tracks one selected list item as a position and id pair, and asks the SelectableListView to move
 * the highlight when the selection changes. Subclasses call autoSelect after a load to open the
 * first item, restoreSelection while building items to mark the stored id again, and selectItem on
 * a click. Highlighting happens only while the view reports selection as enabled, but selectItem
 * records the new choice either way.
 */
package com.briritro.easyerp.presentation.lists.base;

import android.support.v4.util.Pair;

import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.list.PagedListPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

import java.util.List;

public abstract class SelectableListPresenter extends PagedListPresenter {

    /**
     * Position and id of the selected item
     */
    private Pair<Integer, String> selection;

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }

    protected abstract SelectableListView getSelectableView();

    private void setSelection(int position, String selectedId) {
        selection = Pair.create(position, selectedId);
    }

    /**
     * Get selected
     *
     * @return selected item position
     */
    protected Integer getSelectedPosition() {
        // -1 stands for no selection, and selectItem passes it to switchSelection as the old
        // position.
        return selection != null ? selection.first : -1;
    }

    /**
     * Get selected item id
     *
     * @return selected item id
     */
    private String getSelectedId() {
        return selection != null ? selection.second : null;
    }

    protected void restoreSelection(SelectableItem item, int selectedPosition) {
        if (item.getItemId().equals(getSelectedId()) && getSelectableView().isSelectionEnabled()) {
            item.setSelected(true);
            setSelection(selectedPosition, getSelectedId());
        }
    }

    protected void autoSelect(List<? extends SelectableItem> itemList) {
        // For example, a first load of 5 items with nothing selected, or any load that returns
        // exactly 1 item, opens position 0; an empty list does nothing.
        if ((getSelectedId() == null && itemList.size() > 0) || itemList.size() == 1) {
            if (getSelectableView().isSelectionEnabled()) {
                showPage(0);
                restoreSelection(itemList.get(0), 0);
            }
        }
    }

    protected boolean selectItem(String id, int position) {
        // Don't select again this item.
        if (getSelectableView().isSelectionEnabled() && position == getSelectedPosition() && id.equals(getSelectedId())) {
            return false;
        }

        // The highlight moves only while selection is enabled, but the pair is still stored, so
        // restoreSelection can mark that id later.
        if (getSelectableView().isSelectionEnabled()) {
            getSelectableView().switchSelection(getSelectedPosition(), position);
        }
        setSelection(position, id);

        return true;
    }

    public void clearSelection() {
        // After clearing, getSelectedPosition returns -1 and the next autoSelect treats the list
        // as having no selection.
        selection = null;
    }
}
