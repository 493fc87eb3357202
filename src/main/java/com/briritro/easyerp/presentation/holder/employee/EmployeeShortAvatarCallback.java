/*
 * Passes a loaded avatar bitmap back to the compact employee row that requested it, through that
 * holder's package-private showAvatar; create keeps the constructor private.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class EmployeeShortAvatarCallback implements Action1<Bitmap> {

    public static Action1<Bitmap> create(EmployeeShortViewHolder viewHolder) {
        return new EmployeeShortAvatarCallback(viewHolder);
    }

    private final EmployeeShortViewHolder viewHolder;

    private EmployeeShortAvatarCallback(EmployeeShortViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void call(Bitmap avatar) {
        viewHolder.showAvatar(avatar);
    }
}
