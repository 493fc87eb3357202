/*
 * Passes a loaded avatar bitmap back to the person row that requested it, through that holder's
 * package-private showAvatar; create keeps the constructor private.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class PersonAvatarCallback implements Action1<Bitmap> {

    public static Action1<Bitmap> create(PersonViewHolder viewHolder) {
        return new PersonAvatarCallback(viewHolder);
    }

    private final PersonViewHolder viewHolder;

    private PersonAvatarCallback(PersonViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void call(Bitmap avatar) {
        viewHolder.showAvatar(avatar);
    }
}
