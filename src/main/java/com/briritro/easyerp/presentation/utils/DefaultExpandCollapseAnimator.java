/*
 * Sets the inherited animation duration from the platform's long animation time, reading it again
 * whenever setContext swaps the context.
 */
package com.briritro.easyerp.presentation.utils;

import android.content.Context;

public final class DefaultExpandCollapseAnimator extends ExpandCollapseAnimator {

    private Context context;

    private DefaultExpandCollapseAnimator(Context context) {
        this.context = context;
        loadDuration();
    }
    public static DefaultExpandCollapseAnimator create(Context context) {
        return new DefaultExpandCollapseAnimator(context);
    }

    private void loadDuration() {
        this.duration = context
                .getResources()
                .getInteger(android.R.integer.config_longAnimTime);
    }

    /**
     * The new duration reaches the animator set on the next expand or collapse, since both reset
     * it.
     */
    public void setContext(Context context) {
        this.context = context;
        loadDuration();
    }
}
