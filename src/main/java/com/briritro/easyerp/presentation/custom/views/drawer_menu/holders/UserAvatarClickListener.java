/*
 * Click listener that forwards a tap on the avatar row to its UserAvatarViewHolder, which asks the
 * header listener to close the header.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.view.View;

final class UserAvatarClickListener implements View.OnClickListener {

    private final UserAvatarViewHolder holder;

    private UserAvatarClickListener(UserAvatarViewHolder holder) {
        this.holder = holder;
    }

    public static View.OnClickListener create(UserAvatarViewHolder holder) {
        return new UserAvatarClickListener(holder);
    }

    @Override
    public void onClick(View v) {
        holder.onAvatarClicked(v);
    }
}
