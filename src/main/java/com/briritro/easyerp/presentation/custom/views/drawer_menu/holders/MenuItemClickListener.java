/*
 * Click listener that routes a tap on a menu row back to its MenuItemViewHolder, which drops
 * disabled items before the selection callback runs.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {

    private final MenuItemViewHolder holder;

    private MenuItemClickListener(MenuItemViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(MenuItemViewHolder holder) {
        return new MenuItemClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onItemClicked(v);
    }
}
