/*
 * AndroidAnnotations subclass that wires the tutorial screen. onCreate swaps in this instance's
 * notifier. Before super.onCreate, initialize then registers the activity as view listener,
 * creates the adapter and session, reads the preview extra and builds the presenter.
 * setContentView next notifies the listener, and onViewChanged binds the views and runs
 * setupViews. TutorialActivityBuilder packs the preview extra into an intent and starts the
 * activity from a context or from either fragment type.
 */
package com.briritro.easyerp.presentation.screens.tutorial;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.adapters.ContextTutorialPagerAdapter;
import com.briritro.easyerp.presentation.utils.AppCacheHelper;

import me.relex.circleindicator.CircleIndicator;

public final class TutorialActivity_ extends BaseTutorialActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * The same key literal is used by injectExtras and setPreview.
     */
    public static final String EXTRA_IS_PREVIEW = "isPreview";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static TutorialActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new TutorialActivityBuilder(supportFragment);
    }

    public static TutorialActivityBuilder intentBuilder(Context context) {
        return new TutorialActivityBuilder(context);
    }

    public static TutorialActivityBuilder intentBuilder(Fragment fragment) {
        return new TutorialActivityBuilder(fragment);
    }

    private void initialize(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate has just set to viewHelper.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.adapter = ContextTutorialPagerAdapter.create(this);
        this.userSession = AppCacheHelper.create(this);
        // Extras must be read before loadData, because the presenter takes the preview flag only
        // at construction and may route away there.
        this.injectExtras();
        this.loadData();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        // Without extras or without the key, preview keeps its previous value, which is false on a
        // fresh instance.
        if ((extras != null) && (extras.containsKey("isPreview"))) {
            this.preview = extras.getBoolean("isPreview");
        }
    }

    public TutorialActivity_() {
        super();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.viewPager = ((ViewPager) hasViews.findViewById(R.id.vpTutorial_AT));
        this.loginButton = ((TextView) hasViews.findViewById(R.id.btnLogin_AT));
        this.signUpButton = ((TextView) hasViews.findViewById(R.id.btnSignUp_AT));
        this.indicator = ((CircleIndicator) hasViews.findViewById(R.id.ciTutorial_AT));
        // setupViews uses the adapter set in initialize and the views bound just above, so it must
        // come last.
        this.setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is saved so it can be restored after super.onCreate; only
        // registrations made in between go to viewHelper.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers notifyViewChanged, which calls onViewChanged.
        this.setContentView(R.layout.activity_tutorial);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Every setContentView variant notifies listeners after the content is set, so views are
        // bound from the new layout.
        this.viewHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.viewHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.viewHelper.notifyViewChanged(((org.androidannotations.api.view.HasViews) this));
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-reads extras when a new intent is set, but it does not rerun loadData or setupViews,
        // so the existing presenter and button visibility stay as they were.
        this.injectExtras();
    }

    public static class TutorialActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<TutorialActivity_.TutorialActivityBuilder> {
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public TutorialActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            // The fragment constructors use the fragment's activity as context and keep the
            // fragment so that startForResult can start from it.
            super(supportFragment.getActivity(), TutorialActivity_.class);
            this.supportFragment = supportFragment;
        }

        public TutorialActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), TutorialActivity_.class);
            this.fragment = fragment;
        }

        public TutorialActivityBuilder(Context context) {
            super(context, TutorialActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment without options, then platform fragment with
            // options, then an Activity context through ActivityCompat, and otherwise a plain
            // startActivity that ignores requestCode, so no result comes back.
            if (this.supportFragment != null) {
                this.supportFragment.startActivityForResult(this.intent, requestCode);
            } else {
                if (this.fragment != null) {
                    this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
                } else {
                    if (!(this.context instanceof Activity)) {
                        this.context.startActivity(this.intent, this.lastOptions);
                    } else {
                        android.support.v4.app.ActivityCompat.startActivityForResult(((Activity) this.context), this.intent, requestCode, this.lastOptions);
                    }
                }
            }
            return new org.androidannotations.api.builder.PostActivityStarter(this.context);
        }

        public TutorialActivityBuilder setPreview(boolean preview) {
            // Stored under the key that injectExtras reads.
            return super.extra("isPreview", preview);
        }
    }
}
