/*
 * AndroidAnnotations subclass that wires the web screen. onCreate swaps in this instance's
 * notifier and runs initialize before super.onCreate; initialize registers the activity as
 * listener, creates the router, reads the title and url extras and builds the presenter. Setting
 * the layout then notifies the listener, and onViewChanged binds the progress bar, WebView and
 * toolbar before setupViews starts loading. WebActivityBuilder packs title and url into the intent
 * and starts the screen from a context or from either fragment type.
 */
package com.briritro.easyerp.presentation.screens.web;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.router.WebRouterImpl;

public final class WebActivity_ extends BaseWebActivity implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * The same key literals are used by injectExtras and the builder's setters.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";
    private final org.androidannotations.api.view.OnViewChangedNotifier viewHelper = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static WebActivityBuilder intentBuilder(android.support.v4.app.Fragment supportFragment) {
        return new WebActivityBuilder(supportFragment);
    }

    public static WebActivityBuilder intentBuilder(Context context) {
        return new WebActivityBuilder(context);
    }

    public static WebActivityBuilder intentBuilder(Fragment fragment) {
        return new WebActivityBuilder(fragment);
    }

    private void initialize(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.router = WebRouterImpl.create(this);
        // The url must be read before loadData, because the presenter copies it once, at
        // construction.
        this.injectExtras();
        this.loadData();
    }

    private void injectExtras() {
        Bundle extras = this.getIntent().getExtras();
        // Each key is read on its own; a missing one leaves its field unchanged, which is null on
        // a fresh instance.
        if (extras != null) {
            if (extras.containsKey("title")) {
                this.title = extras.getString("title");
            }
            if (extras.containsKey("url")) {
                this.url = extras.getString("url");
            }
        }
    }

    public WebActivity_() {
        super();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        this.progressBar = ((ProgressBar) hasViews.findViewById(R.id.pbProgress_AWV));
        this.webView = ((WebView) hasViews.findViewById(R.id.wvAbout_AWV));
        this.toolbar = ((Toolbar) hasViews.findViewById(R.id.toolbar));
        // setupViews runs last because it uses the toolbar, WebView and presenter set before it.
        this.setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made until the previous notifier is restored go to viewHelper.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        this.initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the layout triggers onViewChanged through viewHelper.
        this.setContentView(R.layout.activity_web_view);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        // The toolbar's up arrow reports android.R.id.home and is handled as a back press that
        // returns true; other items go to the superclass.
        if (item.getItemId() != android.R.id.home) {
            handled = super.onOptionsItemSelected(item);
        } else {
            this.goBack();
        }
        return handled;
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void setContentView(int layoutResId) {
        super.setContentView(layoutResId);
        // Listeners are notified after every setContentView variant so that views are bound from
        // the new content.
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
        // Re-reads title and url when a new intent is set, but the presenter keeps the url it was
        // built with and the page is not reloaded.
        this.injectExtras();
    }

    public static class WebActivityBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<WebActivity_.WebActivityBuilder> {
        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public WebActivityBuilder(android.support.v4.app.Fragment supportFragment) {
            // The fragment's activity is the context; the fragment is kept so that startForResult
            // can start from it.
            super(supportFragment.getActivity(), WebActivity_.class);
            this.supportFragment = supportFragment;
        }

        public WebActivityBuilder(Fragment fragment) {
            super(fragment.getActivity(), WebActivity_.class);
            this.fragment = fragment;
        }

        public WebActivityBuilder(Context context) {
            super(context, WebActivity_.class);
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            // Dispatch order is support fragment without options, then platform fragment with
            // options, then an Activity context through ActivityCompat, and otherwise
            // startActivity, which drops requestCode so no result returns.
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

        public WebActivityBuilder setTitle(String title) {
            // Each setter stores its value under the key that injectExtras reads.
            return super.extra("title", title);
        }

        public WebActivityBuilder setUrl(String url) {
            return super.extra("url", url);
        }
    }
}
