/*
 * Generated binding for GalleryActivity. IntentBuilder_ puts the images, start position and title
 * in the intent, and onCreate reads them back into the fields. Setting the content view then finds
 * the toolbar and pager and calls setupViews. The order in onCreate matters: this activity's
 * notifier is installed before initialize so the listener registers on it. The adapter and extras
 * are ready before the layout is set, and setContentView comes last so setupViews sees every
 * field.
 */
package com.briritro.easyerp.presentation.screens.gallery;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.presentation.adapters.ContextGalleryPagerAdapter;

import java.io.Serializable;
import java.util.ArrayList;

public final class GalleryActivity_ extends GalleryActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Extra keys shared by IntentBuilder_ and injectExtras; changing one side alone loses the
     * value.
     */
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TITLE = "title";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Created before the layout is set, because setupViews, reached from setContentView, uses
        // it.
        this.pagerAdapter = ContextGalleryPagerAdapter.create(this);
        this.injectExtras();
    }

    @SuppressWarnings("unchecked")
    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        // Without extras, or without a key, the field keeps its default: images and title null,
        // position 0, so the gallery opens on the first page.
        if (extras != null) {
            if (extras.containsKey(EXTRA_IMAGES)) {
                // The unchecked cast matches what images() stores: an ArrayList of ImageItem put
                // as a Serializable.
                this.images = (ArrayList<ImageItem>) extras.getSerializable(EXTRA_IMAGES);
            }
            if (extras.containsKey(EXTRA_POSITION)) {
                this.position = extras.getInt(EXTRA_POSITION);
            }
            if (extras.containsKey(EXTRA_TITLE)) {
                this.title = extras.getString(EXTRA_TITLE);
            }
        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.toolbar = (Toolbar) hasViews.findViewById(R.id.toolbar);
        this.pager = (ViewPager) hasViews.findViewById(R.id.vpGallery_AG);
        // Each setContentView call reaches here, so setupViews runs once per layout set.
        this.setupViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier in place, which is kept to be restored;
        // registerOnViewChangedListener in initialize adds this activity to the one installed
        // here.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring it after super.onCreate keeps later registrations elsewhere off this
        // activity's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        this.setContentView(R.layout.activity_gallery);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.goBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        this.viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class IntentBuilder_ extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, GalleryActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // From an activity the result comes back to it; from any other context the activity
            // starts plainly and requestCode is not used.
            if (context instanceof android.app.Activity) {
                android.support.v4.app.ActivityCompat.startActivityForResult((android.app.Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

        public IntentBuilder_ images(ArrayList<ImageItem> images) {
            // The cast picks the Serializable overload of extra, which is how injectExtras reads
            // it back.
            return super.extra(EXTRA_IMAGES, (Serializable) images);
        }

        public IntentBuilder_ position(int position) {
            return super.extra(EXTRA_POSITION, position);
        }

        public IntentBuilder_ title(String title) {
            return super.extra(EXTRA_TITLE, title);
        }
    }
}
