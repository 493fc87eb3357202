/*
 * Binds the About layout to AboutBaseFragment through the androidannotations notifier. onCreate
 * swaps in this fragment's own notifier and registers the fragment as its listener, then runs
 * loadData so the presenter exists before any view does. After the view is created, the notifier
 * calls onViewChanged, which binds the description and button and then shows the description. The
 * factory builds instances that carry the builder's arguments.
 */
package com.briritro.easyerp.presentation.screens.about.poweredby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briritro.easyerp.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutFragment extends AboutBaseFragment
        implements HasViews,
                   OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();
    private View rootView;

    private void setupFragment(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Runs before any view exists, so the presenter is already set when onViewChanged later
        // calls showDescription.
        loadData();
    }

    public static AboutFragmentFactory newFactory() {
        return new AboutFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews finder) {
        descriptionView = (TextView) finder.findViewById(R.id.tvDescription_FAUPB);

        View invite = finder.findViewById(R.id.btnVisitUs_FAUPB);
        // If the layout lacks the button, no click handler is attached and the screen still shows
        // its description.
        if (null != invite) {
            invite.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onVisitUs();
                        }
                    }
            );
        }

        showDescription();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups outside that window
        // find nothing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced. Restoring that one after
        // super.onCreate ensures that the registration made in setupFragment lands only on this
        // fragment's injector.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(injector);
        setupFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates this screen's layout only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_about_us_powered_by, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Dropping these references lets the destroyed view hierarchy go; onViewChanged binds them
        // again on the next view creation.
        descriptionView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the point where onViewChanged runs, after rootView is set so findViewById can
        // resolve ids.
        injector.notifyViewChanged(this);
    }

    /**
     * Creator class allows creating instances of AboutFragment with defined arguments
     */
    public static class AboutFragmentFactory extends FragmentBuilder {

        @Override
        public AboutBaseFragment build() {
            AboutBaseFragment fragment = new AboutFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
