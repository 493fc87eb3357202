/*
 * Rx success action that sets the loaded bitmap on one ImageView; UserAvatarViewHolder subscribes
 * it to the avatar load.
 */
package com.briritro.easyerp.presentation.custom.views.drawer_menu.holders;

import android.graphics.Bitmap;
import android.widget.ImageView;

import rx.functions.Action1;

final class UserAvatarImageSetter implements Action1 {

    private final ImageView imageView;

    private UserAvatarImageSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 create(ImageView imageView) {
        return new UserAvatarImageSetter(imageView);
    }

    @Override
    public void call(Object o) {
        imageView.setImageBitmap((Bitmap) o);
    }
}
