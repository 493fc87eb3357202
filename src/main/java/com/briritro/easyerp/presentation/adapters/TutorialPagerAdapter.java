/*
 * Fixed ten-page tutorial pager. Each page shows a title string and a drawable, taken from two
 * parallel resource-id arrays indexed by position. A subclass must set activity and then call
 * initInflater and initData before the pager creates any page.
 */
package com.briritro.easyerp.presentation.adapters;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.briritro.easyerp.R;

public class TutorialPagerAdapter extends PagerAdapter {

    /**
     * Sizes both arrays and the page count. initData fills indices 0 to 9, so changing this value
     * needs matching entries.
     */
    private static final int PAGE_COUNT = 10;

    /**
     * Resource ids stay 0 until initData runs; a page built before that would use id 0.
     */
    private int[] titles = new int[PAGE_COUNT];
    private int[] images = new int[PAGE_COUNT];
    private LayoutInflater inflater;

    /**
     * Set by the subclass. It is used to build the inflater and to resolve the page drawables.
     */
    protected Activity activity;

    private View createItemView(int position, ViewGroup container) {
        View itemView = inflater.inflate(R.layout.view_tutorial_item, container, false);

        TextView tvTitle = (TextView) itemView.findViewById(R.id.tvTitle_VTI);
        ImageView ivImage = (ImageView) itemView.findViewById(R.id.ivTutorialImage_VTI);

        tvTitle.setText(titles[position]);
        // The drawable is resolved against the activity, so activity must be non-null here.
        ivImage.setImageDrawable(android.support.v4.content.ContextCompat.getDrawable(activity, images[position]));

        // The page is added to the container here and returned as its own key for
        // isViewFromObject.
        container.addView(itemView);
        return itemView;
    }

    protected void initInflater() {
        // Depends on activity being set beforehand.
        inflater = LayoutInflater.from(activity);
    }

    protected void initData() {
        titles[0] = R.string.tutorial_1;
        titles[1] = R.string.tutorial_2;
        titles[2] = R.string.tutorial_3;
        titles[3] = R.string.tutorial_4;
        titles[4] = R.string.tutorial_5;
        titles[5] = R.string.tutorial_6;
        titles[6] = R.string.tutorial_7;
        titles[7] = R.string.tutorial_8;
        titles[8] = R.string.tutorial_9;
        titles[9] = R.string.tutorial_10;

        images[0] = R.drawable.tutorial1;
        images[1] = R.drawable.tutorial2;
        images[2] = R.drawable.tutorial3;
        images[3] = R.drawable.tutorial4;
        images[4] = R.drawable.tutorial5;
        images[5] = R.drawable.tutorial6;
        images[6] = R.drawable.tutorial7;
        images[7] = R.drawable.tutorial8;
        images[8] = R.drawable.tutorial9;
        images[9] = R.drawable.tutorial10;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    // every page is treated as changed, so the pager rebuilds it on a data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // View does not override equals, so this compares identity, matching the view returned by
        // instantiateItem.
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager asks only for positions below getCount, so indices 0 to 9 stay inside both
        // arrays.
        return createItemView(position, container);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
