/*
 * Rx Action1 that hands each emitted value to BaseProfileFragment.updateProfileImage for the
 * wrapped fragment.
 */
package com.briritro.easyerp.presentation.dialog;

import android.graphics.Bitmap;

import rx.functions.Action1;

final class ProfileBitmapCallback implements Action1<Object> {

    private final BaseProfileFragment owner;

    private ProfileBitmapCallback(BaseProfileFragment owner) {
        this.owner = owner;
    }

    public static Action1<Object> create(BaseProfileFragment owner) {
        return new ProfileBitmapCallback(owner);
    }

    @Override
    public void call(Object result) {
        // The value is cast to Bitmap, so the source must emit a Bitmap or null, or a
        // ClassCastException is thrown.
        owner.updateProfileImage((Bitmap) result);
    }

}
