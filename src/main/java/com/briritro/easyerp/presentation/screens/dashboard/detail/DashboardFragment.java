/*
 * Wires the dashboard list screen to its layout through AndroidAnnotations view injection.
 * onCreate makes this fragment's own notifier current while setUpComponents registers the fragment
 * as a view listener, reads the module id argument, creates the adapter and presenter and starts
 * loading; then it restores the previous notifier. onCreateView keeps the root view, and
 * onViewCreated fires the notifier, so onViewChanged can look up each child view through
 * findViewById and set up refresh and the list. onDestroyView drops all those view references
 * again, and the nested builder packs the module id into the arguments bundle.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail;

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
import com.briritro.easyerp.presentation.adapters.crm.CrmDashboardCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardFragment extends DashboardListScreen implements HasViews, OnViewChangedListener {

    /**
     * Argument key used by both the builder's withModuleId and readArguments; the chart fragment
     * uses the same key string.
     */
    public static final String MODULE_ID = "moduleId";

    private void setUpComponents(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which during onCreate is this fragment's
        // scope.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        // Arguments are read before initPresenter and loadData, so moduleId is already set when
        // they run.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        adapter = CrmDashboardCreator.getInstance(getActivity());
        initPresenter();
        loadData();
    }

    public static DashboardFragmentBuilder builder() {
        return new DashboardFragmentBuilder();
    }

    private void readArguments() {
        final Bundle arguments = getArguments();

        if (arguments != null) {
            // Without the key, moduleId keeps the value it already had.
            if (arguments.containsKey(MODULE_ID)) {
                moduleId = arguments.getInt(MODULE_ID);
            }
        }
    }

    @Override
    public void onViewChanged(HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorView = finder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);
        // These calls come after all the lookups, so every view field is assigned when they run.
        setupRefresh();
        setupRecyclerView();
        hideEmptyView();
    }

    /**
     * We save link on root and check not null
     */
    private View rootView;

    private final OnViewChangedNotifier scope = new OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups made then give null
        // instead of failing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it replaced, which is put back after setup so the
        // registration lands only on scope.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(scope);
        // Runs before super.onCreate, so the fields it sets already exist while the base class's
        // onCreate runs.
        setUpComponents(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root also makes findViewById return null until a new view is created.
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
        // Fires onViewChanged now that rootView is set, so the lookups find the inflated views.
        scope.notifyViewChanged(this);
    }

    public static class DashboardFragmentBuilder extends FragmentBuilder<DashboardFragmentBuilder, DashboardListScreen> {

        public DashboardListScreen build() {
            final DashboardFragment fragment = new DashboardFragment();
            // args is the builder's bundle; readArguments reads MODULE_ID from it in onCreate.
            fragment.setArguments(args);
            return fragment;
        }

        public DashboardFragmentBuilder withModuleId(int moduleId) {
            args.putInt(MODULE_ID, moduleId);
            return this;
        }

        /**
         * Returns build(), typed as Object.
         */
        public Object b() {
            return build();
        }

    }
}
