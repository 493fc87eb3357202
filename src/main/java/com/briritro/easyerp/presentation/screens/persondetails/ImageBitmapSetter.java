/*
 * Adapts an ImageView into an Action1, so each value passed to call is shown in that view as its
 * bitmap.
 */
package com.briritro.easyerp.presentation.screens.persondetails;

import android.graphics.Bitmap;
import android.widget.ImageView;


import rx.functions.Action1;

final class ImageBitmapSetter implements Action1 {
    private final ImageView imageView;

    private ImageBitmapSetter(ImageView imageView) {
        this.imageView = imageView;
    }

    public static Action1 create(ImageView imageView) {
        return new ImageBitmapSetter(imageView);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 accepts any Object, so a value that is not a Bitmap fails at this cast
        // with a ClassCastException.
        this.imageView.setImageBitmap((Bitmap) obj);
    }
}
