/*
 * Wires the About screen's views and its launch intents. In onCreate the activity makes its own
 * view notifier current while super.onCreate runs, registers itself on it, then restores the
 * previous notifier and sets the layout. Each setContentView override notifies that notifier, so
 * onViewChanged finds the toolbar, tabs and pager and hands off to initViews in the base class.
 * The home menu item goes to navigateBack. The nested IntentBuilder starts the screen from a
 * platform fragment, a support fragment or a context.
 */
package com.briritro.easyerp.presentation.screens.about;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.briritro.easyerp.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutUsActivity_
        extends AboutUsBaseActivity
        implements HasViews, OnViewChangedListener {
    
    /**
     * Owned by this instance: listeners registered while it is the current notifier receive the
     * notifyViewChanged calls made by the setContentView overrides.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    
    public static AboutUsActivity_.IntentBuilder intentBuilder(android.app.Fragment fragment) {
        return new AboutUsActivity_.IntentBuilder(fragment);
    }
    
    public static AboutUsActivity_.IntentBuilder intentBuilder(android.content.Context context) {
        return new AboutUsActivity_.IntentBuilder(context);
    }
    
    public static AboutUsActivity_.IntentBuilder intentBuilder(android.support.v4.app.Fragment fragment) {
        return new AboutUsActivity_.IntentBuilder(fragment);
    }
    
    /**
     * Registration goes to whichever notifier is current, which onCreate has set to viewNotifier
     * before calling this.
     */
    private void registerViewListener(android.os.Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }
    
    @Override
    public void onViewChanged(HasViews viewFinder) {
        // These lookups only succeed after a layout is set; initViews then uses all three views,
        // so each id must exist in the layout.
        toolbar = (Toolbar) viewFinder.findViewById(R.id.toolbar);
        tabLayout = (TabLayout) viewFinder.findViewById(R.id.tabs);
        viewPager = (ViewPager) viewFinder.findViewById(R.id.vpTabs_AAU);
        initViews();
    }
    
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        // Listeners registered during creation go to this activity's notifier
        OnViewChangedNotifier previousViewNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        // Must run before the previous notifier is restored, or this activity would listen on some
        // other notifier.
        registerViewListener(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere from landing on this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousViewNotifier);
        // The override notifies viewNotifier directly, so onViewChanged still runs here even
        // though the notifier swap is already undone.
        setContentView(R.layout.activity_about_us);
    }
    
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled by the base toolbar setup is consumed here and goes back
            // through navigateBack.
            case android.R.id.home:
                navigateBack();
                result = true;
                break;
            default:
                result = (super.onOptionsItemSelected(item));
                break;
        }
        return result;
    }
    
    /**
     * Plain delegation, which lets this activity serve as the HasViews finder passed to
     * onViewChanged.
     */
    @Override
    public android.view.View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewNotifier.notifyViewChanged(this);
    }
    
    @Override
    public void setContentView(android.view.View view) {
        super.setContentView(view);
        viewNotifier.notifyViewChanged(this);
    }
    
    @Override
    public void setContentView(android.view.View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewNotifier.notifyViewChanged(this);
    }
    
    /**
     * Only one of fragment and supportFragment is set, chosen by the constructor used, and
     * startForResult picks the launch origin from that.
     */
    public static class IntentBuilder
            extends ActivityIntentBuilder<IntentBuilder> {
        
        private Fragment fragment;
        private android.support.v4.app.Fragment supportFragment;
        
        public IntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            this.fragment = fragment;
        }
        
        public IntentBuilder(Context context) {
            super(context, AboutUsActivity_.class);
        }
        
        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), AboutUsActivity_.class);
            this.supportFragment = fragment;
        }
        
        /**
         * Launch origin is checked in this order: support fragment, then platform fragment, then
         * an Activity context, then any other context. For example, a builder made from an
         * application Context reaches the last branch, which calls startActivity and drops
         * requestCode.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                // The support-fragment path passes no lastOptions.
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        // A non-Activity context cannot receive a result, so this starts the
                        // screen plainly.
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            // The returned starter is bound to the builder's context whichever branch launched the
            // screen.
            return new PostActivityStarter(context);
        }
        
    }
    
}
