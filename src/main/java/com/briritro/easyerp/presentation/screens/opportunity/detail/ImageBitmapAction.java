/*
 * Adapts an ImageView to an RxJava Action1 so each emitted Bitmap is shown in that view.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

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
    public void call(java.lang.Object value) {
        // The cast accepts only a Bitmap or null; other values throw ClassCastException before the
        // view is touched.
        imageView.setImageBitmap((Bitmap) value);
    }
}
