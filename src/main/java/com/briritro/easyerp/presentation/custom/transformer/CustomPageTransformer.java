/*
 * Sets each page's alpha and scale from its offset: pages a full width or more away are invisible,
 * and nearer ones fade and shrink toward MIN_SCALE.
 */
package com.briritro.easyerp.presentation.custom.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The tutorial's page turn: the leaving page fades and shrinks a little while the next slides in.
 */
public class CustomPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            // At position ±0.5 the scale is 0.85 + 0.15 × 0.5 = 0.925 and the alpha is 0.5; at 0
            // both are 1.
            float scale = MIN_SCALE + (1f - MIN_SCALE) * (1f - Math.abs(position));
            page.setAlpha(1f - Math.abs(position));
            page.setScaleX(scale);
            page.setScaleY(scale);
        }
    }
}
