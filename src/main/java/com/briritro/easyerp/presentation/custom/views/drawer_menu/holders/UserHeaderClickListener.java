package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

/**
 * Routes taps on the module label to onHeaderClicked.
 */
final class UserHeaderClickListener implements View.OnClickListener {

    private final UserViewHolder holder;

    private UserHeaderClickListener(UserViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(UserViewHolder holder) {
        return new UserHeaderClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onHeaderClicked(v);
    }
}
