/*
 * Concrete libraries fragment that sets the base class's provider and adapter, inflates its layout
 * and binds the list view. onCreate briefly installs this fragment's own OnViewChangedNotifier so
 * that init can register the fragment on it; after onViewCreated, that notifier calls
 * onViewChanged, which finds the RecyclerView and runs initViews. The Builder produces instances
 * carrying arguments.
 */
package com.briritro.easyerp.presentation.screens.about.libraries;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.LibrariesProviderFactory;
import com.briritro.easyerp.presentation.adapters.ContextLibraryItemAdapter;

public final class LibrariesFragment extends LibrariesBaseFragment implements org.androidannotations.api.view.HasViews,
        org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root view of this fragment; findViewById searches only inside it and returns null before
     * onCreateView or after onDestroyView.
     */
    private View contentView;
    private final org.androidannotations.api.view.OnViewChangedNotifier viewNotifier = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void init(Bundle bundle) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        librariesProvider = LibrariesProviderFactory.getInstance(getActivity());
        librariesAdapter = ContextLibraryItemAdapter.create(getActivity());
        // Runs during onCreate, before the list view has been bound.
        loadData();
    }

    public static LibrariesFragment.Builder builder() {
        return new LibrariesFragment.Builder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        librariesView = (RecyclerView) views.findViewById(R.id.rvLibraries_FL);
        // Runs only after librariesView has been looked up, which is null if the layout lacks that
        // id.
        initViews();
    }

    @Override
    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // this fragment's notifier is active only while it is being created
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewNotifier);
        // init runs before super.onCreate while viewNotifier is current; putting the previous
        // notifier back afterwards leaves later registrations going to whichever notifier was
        // active before.
        init(bundle);
        super.onCreate(bundle);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        contentView = super.onCreateView(inflater, group, bundle);
        if (contentView == null) {
            // Inflated without attaching to group, since the framework adds the returned view
            // itself.
            contentView = inflater.inflate(R.layout.fragment_libraries, group, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // Dropped so the destroyed view hierarchy is not held; lookups return null until a new
        // view is created.
        librariesView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Passing this as the HasViews makes onViewChanged resolve ids against contentView.
        viewNotifier.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder {
        public LibrariesBaseFragment build() {
            LibrariesFragment fragment = new LibrariesFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Object b() {
            return build();
        }
    }
}
