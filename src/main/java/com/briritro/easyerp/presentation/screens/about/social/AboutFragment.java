/*
 * Concrete about-app fragment that binds the base class's views and click handlers once its layout
 * exists. onCreate temporarily installs this fragment's OnViewChangedNotifier, registers the
 * fragment on it and calls loadData; onCreateView inflates fragment_about_us_easyerp;
 * onViewCreated then fires onViewChanged, which looks up the views, attaches listeners and calls
 * populateInfo. onDestroyView clears the view references, and the Builder creates instances
 * carrying arguments.
 */
package com.briritro.easyerp.presentation.screens.about.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briritro.easyerp.R;

public final class AboutFragment extends AboutBaseFragment implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root of the inflated layout; every lookup in onViewChanged goes through findViewById below
     * and so searches only this view.
     */
    private View contentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // Runs in onCreate, so the presenter is created well before onViewChanged later calls
        // populateInfo.
        loadData();
    }

    public static AboutFragment.Builder builder() {
        return new AboutFragment.Builder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        descriptionView = (TextView) views.findViewById(R.id.tvDescription_FAUS);
        versionView = (TextView) views.findViewById(R.id.tvVersion_FAUS);
        // Button and social-link lookups may return null; each listener below is attached only
        // when its view was found, leaving a missing item without a handler.
        View contactUsButton = views.findViewById(R.id.btnContactUs_FAUE);
        View rateAppButton = views.findViewById(R.id.btnRateTheApp_FAUE);
        View facebookView = views.findViewById(R.id.tvFacebook_FAUE);
        View linkedInView = views.findViewById(R.id.tvLinkedIn_FAUE);
        View skypeView = views.findViewById(R.id.tvSkype_FAUE);
        View twitterView = views.findViewById(R.id.tvTwitter_FAUE);
        View youTubeView = views.findViewById(R.id.tvYouTube_FAUE);
        if (contactUsButton != null) {
            contactUsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // AboutFragment.this targets the fragment, not the anonymous listener.
                    AboutFragment.this.onContactUsClick();
                }
            });
        }
        if (rateAppButton != null) {
            rateAppButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment.this.onRateAppClick();
                }
            });
        }
        if (facebookView != null) {
            facebookView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Social listeners pass the clicked view itself so onSocialClick can choose
                    // the network from its id.
                    AboutFragment.this.onSocialClick(view);
                }
            });
        }
        if (linkedInView != null) {
            linkedInView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment.this.onSocialClick(view);
                }
            });
        }
        if (skypeView != null) {
            skypeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment.this.onSocialClick(view);
                }
            });
        }
        if (twitterView != null) {
            twitterView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment.this.onSocialClick(view);
                }
            });
        }
        if (youTubeView != null) {
            youTubeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutFragment.this.onSocialClick(view);
                }
            });
        }
        // Last step, after descriptionView and versionView are bound, because populateInfo writes
        // to both and then calls the presenter.
        populateInfo();
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this fragment's notifier is active only while it is being created
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init runs before super.onCreate while viewNotifier is the current notifier, so its
        // registration reaches this fragment's notifier; the previous one is put back right after.
        init(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            // attachToRoot is false because the framework attaches the returned view.
            contentView = inflater.inflate(R.layout.fragment_about_us_easyerp, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView has already called presenter.hideProgress; the references are then
        // cleared so the old hierarchy is not retained.
        contentView = null;
        descriptionView = null;
        versionView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged with this fragment as the source of views.
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder {
        public AboutBaseFragment build() {
            AboutFragment fragment = new AboutFragment();
            // Arguments collected by the builder become the fragment's arguments.
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Same fragment as build(), typed as Object.
         */
        public Object b() {
            return build();
        }
    }
}
