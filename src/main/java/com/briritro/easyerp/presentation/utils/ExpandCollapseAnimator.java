/*
 * Animates a two-panel toggle: one view rotates while two LinearLayout children trade weight so
 * their weights sum to 1. init must run first to build the animators, which expand and collapse
 * then retarget and restart; a subclass sets duration before init. Repeating the current state
 * jumps instantly.
 */
package com.briritro.easyerp.presentation.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandCollapseAnimator {

    protected int duration;

    private boolean expanded;
    private AnimatorSet animatorSet;
    private ObjectAnimator rotationAnimator;
    private ValueAnimator weightAnimator;

    public void expand() {
        // Already expanded means duration 0, so the animation snaps to its end instead of
        // replaying.
        animatorSet.setDuration(expanded ? 0 : duration);

        expanded = true;

        weightAnimator.setFloatValues(0, 1);
        rotationAnimator.setFloatValues(0, 180);

        animatorSet.start();
    }

    public void init(
            View rotated,
            View weightFirst,
            View weightSecond
    ) {
        rotationAnimator = ObjectAnimator.ofFloat(rotated, View.ROTATION, 0f, 0f);

        weightAnimator = new ValueAnimator();
        weightAnimator.addUpdateListener(WeightUpdateListener.create(
                weightFirst,
                weightSecond
        ));

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        animatorSet.setDuration(duration);
        animatorSet.playTogether(rotationAnimator, weightAnimator);

    }

    public void collapse() {
        // The flag starts false, so a collapse before any expand is instant.
        animatorSet.setDuration(expanded ? duration : 0);

        expanded = false;
        weightAnimator.setFloatValues(1, 0);
        // Turning from 180 to 360 keeps the rotation going one way; 360 looks the same as 0 for
        // the next expand.
        rotationAnimator.setFloatValues(180, 360);

        animatorSet.start();
    }

    public void cancel() {
        animatorSet.cancel();
    }

    /**
     * Both views must have LinearLayout.LayoutParams or the cast fails; an animated value of 0.25
     * gives weights 0.25 and 0.75.
     */
    static void updateWeights(View weightFirst, View weightSecond, ValueAnimator animation) {
        float newWeight = (float) animation.getAnimatedValue();

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) weightFirst.getLayoutParams();
        params.weight = newWeight;
        weightFirst.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) weightSecond.getLayoutParams();
        params.weight = 1 - newWeight;
        weightSecond.setLayoutParams(params);
    }

}
