package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

/**
 * Routes taps on the user container to onMenuClicked.
 */
final class UserContainerClickListener implements View.OnClickListener {

    private final UserViewHolder holder;

    private UserContainerClickListener(UserViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(UserViewHolder holder) {
        return new UserContainerClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onMenuClicked(v);
    }
}
