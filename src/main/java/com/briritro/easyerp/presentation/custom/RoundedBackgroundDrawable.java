/*
 * Fills its bounds with a rounded rectangle in one colour. The colour lives in an anti-aliased
 * Paint that subclasses draw with too, and setAlpha and setColorFilter change that same paint.
 */
package com.briritro.easyerp.presentation.custom;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A background of one colour with rounded ends, as behind status and tag labels. */
public class RoundedBackgroundDrawable extends Drawable {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw, so drawing allocates nothing.
     */
    private final RectF rect = new RectF();

    public RoundedBackgroundDrawable(int color) {
        paint.setColor(color);
    }

    public int getColor() {
        // After setAlpha, the returned colour carries the new alpha, because both live in the
        // paint.
        return paint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // Using half the height as the radius makes the ends semicircles: 100×24 bounds give a
        // radius of 12.
        float radius = rect.height() / 2f;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Rounded corners leave pixels unpainted, so the drawable is never reported as opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
