/*
 * Holds the gallery's state and setup. GalleryActivity_ fills images, position and title from the
 * intent extras and the two views from the layout, then calls setupViews, so setupViews runs only
 * once all of them are set.
 */
package com.briritro.easyerp.presentation.screens.gallery;

import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.presentation.adapters.ContextGalleryPagerAdapter;

import java.util.ArrayList;

/**
 * Full-screen pages of a product's images, opened on the tapped one. The tapped image is the
 * shared element of the transition: the enter transition waits until the adapter has loaded it.
 * A tap on an image shows or hides the toolbar.
 */
public class GalleryActivity extends AppCompatActivity {

    protected ArrayList<ImageItem> images;
    protected int position;
    protected String title;

    protected ContextGalleryPagerAdapter pagerAdapter;

    protected Toolbar toolbar;
    protected ViewPager pager;

    protected void setupViews() {
        ActivityCompat.postponeEnterTransition(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(title);

        pagerAdapter.setActivityAndPosition(this, position);
        pagerAdapter.setViewTapListener((view, x, y) -> toolbar.setVisibility(toolbar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        // images is null when the extra was missing; the pager then has no pages.
        if (images != null) {
            pagerAdapter.addItems(images);
        }
        pager.setAdapter(pagerAdapter);
        // false jumps straight to the tapped page without scrolling through the pages before it.
        pager.setCurrentItem(position, false);
    }

    protected void goBack() {
        // Runs the return transition, if any, before finishing, instead of closing at once.
        ActivityCompat.finishAfterTransition(this);
    }
}
