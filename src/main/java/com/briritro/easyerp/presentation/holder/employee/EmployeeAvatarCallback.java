/*
 * Passes a loaded avatar bitmap back to the employee row that requested it, through that holder's
 * package-private showAvatar; create keeps the constructor private.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class EmployeeAvatarCallback implements Action1<Bitmap> {

    public static Action1<Bitmap> create(EmployeeViewHolder viewHolder) {
        return new EmployeeAvatarCallback(viewHolder);
    }

    private final EmployeeViewHolder viewHolder;

    private EmployeeAvatarCallback(EmployeeViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void call(Bitmap avatar) {
        viewHolder.showAvatar(avatar);
    }
}
