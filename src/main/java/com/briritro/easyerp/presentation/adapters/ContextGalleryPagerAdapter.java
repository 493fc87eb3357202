/*
 * GalleryPagerAdapter built through the static create factory, holding a Context. init() is empty,
 * so the constructor and setContext only store the context.
 */
package com.briritro.easyerp.presentation.adapters;

import android.content.Context;

public final class ContextGalleryPagerAdapter extends GalleryPagerAdapter {

    private Context context;

    public static ContextGalleryPagerAdapter create(Context context) {
        return new ContextGalleryPagerAdapter(context);
    }

    private ContextGalleryPagerAdapter(Context context) {
        super();
        this.context = context;
        init();
    }

    private void init() {
    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

}
