/*
 * Concrete lead list fragment that binds its views through the androidannotations view-change
 * notifier. onCreate temporarily installs this fragment's notifier, registers the fragment as a
 * listener and runs initialize, which sets colors, services and the adapter and then starts
 * loading. onViewCreated fires the notifier, and onViewChanged looks up the holder views in
 * rootView and sets up refresh and the recycler view. onDestroyView clears those references so
 * destroyed views are not held.
 */
package com.briritro.easyerp.presentation.screens.leads;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.services.DataServiceProvider;
import com.briritro.easyerp.presentation.adapters.crm.LeadCreator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeadListFragment extends BaseLeadListFragment implements HasViews, OnViewChangedListener {

    /**
     * Each fragment owns its own notifier, so listeners registered during onCreate fire only for
     * this fragment's views.
     */
    private final OnViewChangedNotifier viewHelper;
    private View rootView;

    public static FragmentFactory newFactory() {
        return new FragmentFactory();
    }

    public LeadListFragment() {
        super();

        viewHelper = new OnViewChangedNotifier();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {

        // Lookups go through the findViewById below, so they return null unless onCreateView has
        // set rootView.
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        errorView = hasViews.findViewById(R.id.llHolderError);
        errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);

        // setupRefresh and setupRecyclerView run only after every holder view above is bound.
        setupRefresh();
        setupRecyclerView();

        applyConfiguration();
    }

    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // dataService must be set before loadData, which passes it to the new presenter.
        dataService = DataServiceProvider.getInstance(getActivity());
        presenterComponent = LeadCreator.getInstance(getActivity());

        setupFragment();
        initAdapter();
        // Loading starts in onCreate, before any view exists.
        loadData();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when rootView is null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change listeners registered during initialization to this fragment's notifier
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);

        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);

        // Restoring the previous notifier keeps later registrations from landing on this fragment.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, then every view reference is cleared; the next onViewChanged binds
        // them again.
        super.onDestroyView();

        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super means onViewChanged sees the rootView stored by onCreateView.
        viewHelper.notifyViewChanged(this);
    }

    public static class FragmentFactory extends FragmentBuilder<FragmentFactory, BaseLeadListFragment> {

        @Override
        public BaseLeadListFragment build() {
            // Builds a LeadListFragment with the arguments gathered by the inherited builder.
            LeadListFragment fragment = new LeadListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
