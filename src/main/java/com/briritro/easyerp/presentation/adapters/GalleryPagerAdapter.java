/*
 * ViewPager adapter that shows ImageItem pictures full-screen, one zoomable PhotoView page per
 * item, loaded by Picasso. It also drives a postponed shared-element enter transition.
 * setActivityAndPosition supplies the activity and the opened position. The page at that position
 * starts the transition: after its image has loaded and just before its next draw, or at once if
 * loading fails. Items are only ever appended through addItems.
 */
package com.briritro.easyerp.presentation.adapters;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GalleryPagerAdapter extends PagerAdapter {

    /**
     * Both are set by setActivityAndPosition and read only inside the load callbacks, so the
     * values present when a load finishes are the ones used.
     */
    android.support.v7.app.AppCompatActivity activity;
    int currentPosition;

    /**
     * Reassigned on every instantiateItem, so it holds the attacher of the last page created.
     * onPreDrawUpdate updates the attacher of its own page.
     */
    PhotoViewAttacher photoAttacher;
    /**
     * Read when each page is created, so pages created before setViewTapListener keep the earlier
     * listener, which may be null.
     */
    private PhotoViewAttacher.OnViewTapListener viewTapListener;

    private ArrayList<ImageItem> items = new ArrayList<>();

    @Override
    public int getCount() {
        return items.size();
    }

    public ImageItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        // Inflated without attaching; the view is added to the container further down and returned
        // as the page key.
        View itemView = layoutInflater.inflate(R.layout.view_gallery_item, container, false);

        final ImageView imageView = (ImageView) itemView.findViewById(R.id.ivFullscreenImage_VGI);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each page gets its own name, for example gallery3 for position 3, so the shared
            // element can be matched to the opened picture.
            imageView.setTransitionName("gallery" + position);
        }

        photoAttacher = new PhotoViewAttacher(imageView, true);
        photoAttacher.setOnViewTapListener(viewTapListener);
        // A final local copy keeps this page's attacher for the callback, even after later pages
        // reassign photoAttacher.
        final PhotoViewAttacher attacher = photoAttacher;

        ImageItem model = items.get(position);
        // Loads the formatted URL with Picasso's fade-in turned off.
        Picasso.with(container.getContext())
                .load(NameFormatter.formatImageUrl(model.imageSrc))
                .noFade()
                .into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {
                        // Only the opened page, and only on API 21 or later, waits for the next
                        // draw before starting the transition.
                        if (currentPosition == position && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            // Runs once, before the next draw of this view, without cancelling it.
                            imageView.getViewTreeObserver().addOnPreDrawListener(
                                    new android.view.ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                            return onPreDrawUpdate(imageView);
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onError() {
                        // On failure the opened page starts the transition straight away, so the
                        // entering screen does not stay postponed.
                        if (currentPosition == position)
                            android.support.v4.app.ActivityCompat.startPostponedEnterTransition(activity);
                    }

                    // Starts the postponed transition, requests a new layout, and refreshes this
                    // page's attacher so that zooming works on the loaded drawable.
                    boolean onPreDrawUpdate(ImageView imageView) {
                        android.support.v4.app.ActivityCompat.startPostponedEnterTransition(activity);
                        imageView.requestLayout();
                        attacher.update();
                        return true;
                    }
                });

        container.addView(itemView);

        return itemView;
    }


    /**
     * Should be called before pages are created, because their image callbacks use the activity
     * and position.
     */
    public void setActivityAndPosition(android.support.v7.app.AppCompatActivity activity, int currentPosition) {
        this.activity = activity;
        this.currentPosition = currentPosition;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works here because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    public void addItems(List<ImageItem> list) {
        // Appends to the list. getItemPosition keeps its default, so pages already built stay as
        // they are and only the count grows.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        this.viewTapListener = listener;
    }


}
