/*
 * Draws a circle with the paint inherited from RoundedBackgroundDrawable, so its colour, alpha and
 * colour filter behave the same way.
 */
package com.briritro.easyerp.presentation.custom;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;

/** A filled circle of one colour, centred in its bounds. */
public class ColorCircleDrawable extends RoundedBackgroundDrawable {

    public ColorCircleDrawable(Resources resources, int color) {
        super(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The radius is half the shorter side: 40×30 bounds give a centre at (20, 15) and a radius
        // of 15.
        canvas.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(),
                Math.min(bounds.width(), bounds.height()) / 2f, paint);
    }
}
