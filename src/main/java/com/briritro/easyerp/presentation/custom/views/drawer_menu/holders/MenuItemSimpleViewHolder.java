/*
 * Binds a DrawerMenuItem to an icon-only drawer row. setItem copies the selection, enabled state
 * and icon onto the views, and a click reports the item's index through the selection listener
 * unless the item is disabled. The click listener is attached in the constructor, so setItem must
 * run before the first click, or item is still null.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;
import android.widget.ImageView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;

public final class MenuItemSimpleViewHolder extends BaseViewHolder<DrawerMenuItem> {

    private final ItemSelectionListener callback;

    private ImageView thumbView;

    public MenuItemSimpleViewHolder(View view, ItemSelectionListener callback) {
        super(view);
        this.callback = callback;
        thumbView = findView(R.id.ivThumbItem_VDMMI);
        view.setOnClickListener(MenuItemSimpleClickListener.create(this, callback));
    }

    final void onItemClicked(ItemSelectionListener callback, View view) {
        // Disabled items swallow the click, so no selection is dispatched for them.
        if (!item.isEnabled()) {
            return;
        }
        callback.onItemChosen(item.getIndex());
    }

    @Override
    public void setItem(DrawerMenuItem menuItem) {
        super.setItem(menuItem);
        // The selected flag goes on the root view, so the row's drawable states follow the current
        // item.
        itemView.setSelected(item.isSelected());
        thumbView.setEnabled(item.isEnabled());
        thumbView.setImageResource(item.getIconRes());
    }
}
