/*
 * Crops the centre square of an image, draws it into a new bitmap through a circular shader, and
 * recycles the intermediate bitmaps on the way.
 */
package com.briritro.easyerp.presentation.custom.images;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/** A Picasso transformation that crops an image to a centred circle, as avatars are shown. */
public class ImageOptions implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        if (source == null) {
            // BitmapLoader hands over null for a missing or undecodable image: nothing to crop.
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        // Picks the centre square: a 300×200 image gives size 200, x 50 and y 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        // createBitmap may hand back the source itself when the crop covers all of it; recycling
        // it then would destroy the image about to be drawn.
        if (squared != source) {
            source.recycle();
        }
        Bitmap circle = Bitmap.createBitmap(size, size,
                squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float radius = size / 2f;
        new Canvas(circle).drawCircle(radius, radius, radius, paint);
        // The circle has already been drawn from the shader, so the square is no longer needed.
        squared.recycle();
        return circle;
    }

    @Override
    public String key() {
        // Picasso puts this key into its cache key, so every instance counts as the same
        // transformation.
        return "circle";
    }
}
