/*
 * Supplies TutorialPagerAdapter with its Activity and prepares it. init() copies the context into
 * the activity field when it is an Activity, then builds the inflater and fills the page tables;
 * setContext repeats all of this.
 */
package com.briritro.easyerp.presentation.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class ContextTutorialPagerAdapter extends TutorialPagerAdapter {

    private Context context;

    public static ContextTutorialPagerAdapter create(Context context) {
        return new ContextTutorialPagerAdapter(context);
    }

    private ContextTutorialPagerAdapter(Context context) {
        super();
        this.context = context;
        init();
    }

    private void init() {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            Log.w("TutorialPagerAdapter_", "Due to Context class " + context.getClass().getSimpleName() + ", the @RootContext Activity won't be populated");
        }
        // Both calls read activity, so the Activity check above must run first.
        initInflater();
        initData();
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
