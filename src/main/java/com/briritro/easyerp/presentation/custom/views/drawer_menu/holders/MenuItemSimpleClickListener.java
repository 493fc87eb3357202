/*
 * Click listener for an icon-only menu row that holds both the holder and the selection listener.
 * On each click it hands the listener back to the holder, and the holder's enabled check decides
 * whether the index is reported.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerContract.ItemSelectionListener;

final class MenuItemSimpleClickListener implements View.OnClickListener {

    private final MenuItemSimpleViewHolder holder;
    /**
     * Passed through unchanged; the holder calls onItemChosen on it only for enabled items.
     */
    private final ItemSelectionListener listener;

    private MenuItemSimpleClickListener(MenuItemSimpleViewHolder holder, ItemSelectionListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    public static View.OnClickListener create(MenuItemSimpleViewHolder holder, ItemSelectionListener listener) {
        return new MenuItemSimpleClickListener(holder, listener);
    }

    @Override
    public void onClick(View v) {
        holder.onItemClicked(listener, v);
    }
}
