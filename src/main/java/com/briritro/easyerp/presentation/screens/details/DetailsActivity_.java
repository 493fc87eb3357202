/*
 * Starts and runs the details activity, carrying the details fragment's arguments, its factory and
 * its title as intent extras. The IntentBuilder writes the extras, and loadExtras reads them back
 * into the fields of BaseDetailsActivity. onCreate first runs initialize, which sets up the
 * resources and helpers, loads the extras, restores the saved title and creates the presenter. It
 * then calls setContentView, whose view-changed notification lands in onViewChanged. That binds
 * the toolbars and finally calls showContent, so every field showContent reads is already set by
 * then.
 */
package com.briritro.easyerp.presentation.screens.details;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.user.InteractorFactory;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.utils.AppCacheHelper;
import com.briritro.easyerp.presentation.utils.PreferencesFactory;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsActivity_
    extends BaseDetailsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Extra keys read by loadExtras. The IntentBuilder writes the same literal strings, so the two
     * must change together.
     */
    public final static String EXTRA_BUNDLE = "bundle";
    public final static String EXTRA_TITLE_DETAILS = "titleDetails";
    public final static String EXTRA_CREATOR = "creator";
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    /**
     * A key that is missing leaves its field unchanged, and a missing extras bundle changes
     * nothing. A field that was never delivered therefore stays null.
     */
    private void loadExtras() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(EXTRA_BUNDLE)) {
                bundle = ((android.os.Bundle) extras_.getBundle(EXTRA_BUNDLE));
            }
            if (extras_.containsKey(EXTRA_TITLE_DETAILS)) {
                title = ((String) extras_.getString(EXTRA_TITLE_DETAILS));
            }
            if (extras_.containsKey(EXTRA_CREATOR)) {
                creator = ((ArgsFactory) extras_.getSerializable(EXTRA_CREATOR));
            }
        }
    }

    public static DetailsActivity_.IntentBuilder intentFor(android.support.v4.app.Fragment fragment) {
        return new DetailsActivity_.IntentBuilder(fragment);
    }

    public static DetailsActivity_.IntentBuilder intentFor(Context context) {
        return new DetailsActivity_.IntentBuilder(context);
    }

    public static DetailsActivity_.IntentBuilder intentFor(android.app.Fragment fragment) {
        return new DetailsActivity_.IntentBuilder(fragment);
    }

    public static DetailsActivity_.IntentBuilder intent(android.app.Fragment fragment) {
        return intentFor(fragment);
    }

    /**
     * Order matters here: the extras must be loaded before initPresenter and before showContent,
     * which runs later from onViewChanged and needs creator, bundle and title.
     */
    private void initialize(Bundle savedInstanceState) {
        Resources resources_ = this.getResources();
        // Registers on whichever notifier is current, which onCreate has just swapped to
        // viewHelper. As a result, only this activity's setContentView calls reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        appName = resources_.getString(R.string.app_name);
        isTablet = resources_.getBoolean(R.bool.isTablet);
        isPortrait = resources_.getBoolean(R.bool.isPortrait);
        interactor = InteractorFactory.create(this);
        sessionManager = AppCacheHelper.create(this);
        preferences = PreferencesFactory.create(this);
        loadExtras();
        restoreState(savedInstanceState);
        addBackStackListener();
        initPresenter();
    }

    /**
     * Only savedTitle survives recreation, under the "title" key that onSaveInstanceState writes.
     * A first start, with a null bundle, leaves it null.
     */
    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            savedTitle = savedInstanceState.getString("title");
        }
    }

    /**
     * Runs after each setContentView. The toolbars are looked up before setupToolbar, and
     * showContent comes last, so the fragment is placed only once the layout exists.
     */
    @Override
    public void onViewChanged(HasViews provider) {
        toolbar = ((Toolbar) provider.findViewById(R.id.toolbar));
        menuToolbar = ((Toolbar) provider.findViewById(R.id.toolbarDetail));
        setupToolbar();
        showContent();
    }

    /**
     * The notifier is swapped only around initialize and super.onCreate, then the previous one is
     * put back. setContentView comes after that, so its notification goes to viewHelper and
     * triggers onViewChanged.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier currentContext_ = OnViewChangedNotifier.replaceNotifier(viewHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(currentContext_);
        setContentView(R.layout.activity_details);
    }

    /**
     * Returns true for the four menu ids handled here. Any other id, for example a back arrow that
     * is not android.R.id.home, falls through to the superclass result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result_ = true;
        final int itemId_ = item.getItemId();
        if (itemId_ == R.id.menuTutorial_MB) {
            openTutorial();
        } else {
            if (itemId_ == R.id.menuAboutUs_MB) {
                openAboutUs();
            } else {
                if (itemId_ == android.R.id.home) {
                    refreshNavigation();
                } else {
                    if (itemId_ == R.id.menuLogout_MB) {
                        logout();
                    } else {
                        result_ = super.onOptionsItemSelected(item);
                    }
                }
            }
        }
        return result_;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("title", savedTitle);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /**
     * Each setContentView variant notifies viewHelper after the layout is set, so onViewChanged
     * rebinds the views whenever the content changes.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewHelper.notifyViewChanged(this);
    }

    /**
     * Re-reads the extras from the new intent. Keys it contains replace the current bundle, title
     * or creator, and missing keys keep the old values.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        loadExtras();
    }

    /**
     * Collects the extras for a start of the details activity. The constructor that is used
     * records which fragment, if any, should receive the result.
     */
    public static class IntentBuilder
        extends ActivityIntentBuilder<IntentBuilder>
    {

        private android.support.v4.app.Fragment supportFragment;
        private Fragment fragment;

        public IntentBuilder(Context context) {
            super(context, DetailsActivity_.class);
        }

        public IntentBuilder(android.app.Fragment fragment) {
            super(fragment.getActivity(), DetailsActivity_.class);
            this.fragment = fragment;
        }

        public IntentBuilder(android.support.v4.app.Fragment fragment) {
            super(fragment.getActivity(), DetailsActivity_.class);
            supportFragment = fragment;
        }

        /**
         * Each withX method writes one extra under the key that loadExtras reads for it. The
         * aliases below forward to these three methods.
         */
        public DetailsActivity_.IntentBuilder withBundle(Bundle bundle_) {
            return ((DetailsActivity_.IntentBuilder) super.extra("bundle", bundle_));
        }

        public DetailsActivity_.IntentBuilder withCreator(ArgsFactory creator_) {
            return ((DetailsActivity_.IntentBuilder) super.extra("creator", creator_));
        }

        public DetailsActivity_.IntentBuilder withTitle(String title_) {
            return ((DetailsActivity_.IntentBuilder) super.extra("titleDetails", title_));
        }

        // The names the callers use for withBundle, withCreator and withTitle.
        public DetailsActivity_.IntentBuilder bundle(Bundle bundle_) { return withBundle(bundle_); }

        public DetailsActivity_.IntentBuilder fragmentArgs(Bundle bundle_) { return withBundle(bundle_); }

        public DetailsActivity_.IntentBuilder creator(ArgsFactory creator_) { return withCreator(creator_); }

        public DetailsActivity_.IntentBuilder argsFactory(ArgsFactory creator_) { return withCreator(creator_); }

        public DetailsActivity_.IntentBuilder title(String title_) { return withTitle(title_); }

        public DetailsActivity_.IntentBuilder titleDetails(String title_) { return withTitle(title_); }

        /**
         * The start path is picked in order: support fragment first, then platform fragment, then
         * an Activity context. Any other context falls back to startActivity, which delivers no
         * result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
