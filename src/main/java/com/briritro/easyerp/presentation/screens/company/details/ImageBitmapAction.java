/*
 * Action1 that casts each received object to Bitmap and sets it on the ImageView captured at
 * creation; showAvatar subscribes it to the avatar bitmap observable.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import android.graphics.Bitmap;
import android.widget.ImageView;

final class ImageBitmapAction implements rx.functions.Action1 {

    private final ImageView imageView;

    private ImageBitmapAction(ImageView imageView) {
        this.imageView = imageView;
    }

    public static rx.functions.Action1 create(ImageView imageView) {
        return new ImageBitmapAction(imageView);
    }

    @Override
    public void call(Object bitmap) {
        imageView.setImageBitmap((Bitmap) bitmap);
    }
}
