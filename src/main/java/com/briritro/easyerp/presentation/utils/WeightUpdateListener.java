/*
 * Holds the two views whose weights change and forwards every animation frame to
 * ExpandCollapseAnimator.updateWeights.
 */
package com.briritro.easyerp.presentation.utils;

import android.animation.ValueAnimator;
import android.view.View;

final class WeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    private final View first;
    private final View second;

    private WeightUpdateListener(
            View weightFirst,
            View weightSecond
    ) {
        this.first = weightFirst;
        this.second = weightSecond;
    }

    /**
     * Returned as the plain listener interface, so callers only attach it to a ValueAnimator.
     */
    public static ValueAnimator.AnimatorUpdateListener create(
            View weightFirst,
            View weightSecond
    ) {
        return new WeightUpdateListener(weightFirst, weightSecond);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ExpandCollapseAnimator.updateWeights(first, second, animation);
    }
}
