/*
 * Concrete order list fragment that binds its views through androidannotations view notification.
 * onCreate installs a private notifier and runs initialize to read moduleId, build the adapter and
 * start loading, then restores the previous notifier. onViewCreated later fires that notifier, and
 * onViewChanged looks up each view and then runs the refresh, list and view setup in that order.
 * onDestroyView drops every view reference, and the nested builder produces instances whose
 * arguments carry moduleId.
 */
package com.briritro.easyerp.presentation.screens.orderlist;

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
import com.briritro.easyerp.presentation.adapters.crm.ContextPaymentListAdapter;

public final class OrderListFragment extends BaseOrderListFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Argument key shared by readArguments and the builder.
     */
    public static final String MODULE_ID_KEY = "moduleId";
    private View rootView;
    /**
     * Per-fragment notifier; the listener registered in initialize lands on it only because
     * onCreate makes it current first.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    private void initialize(Bundle arguments) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // The primary and dark primary colors are resolved here, before any view exists.
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Arguments are read before loadData so that moduleId is already set when the repository
        // is looked up.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter must exist before initAdapter and loadData run.
        dialogs = ContextPaymentListAdapter.create(getActivity());
        setupFragment();
        initAdapter();
        // Loading starts in onCreate, before any view has been bound.
        loadData();
    }

    public static OrderListFragmentBuilder newBuilder() {
        return new OrderListFragmentBuilder();
    }

    private void readArguments() {
        final Bundle arguments = getArguments();
        if(arguments != null) {
            // Without the key, moduleId keeps its current value, which is 0 for a new instance.
            if(arguments.containsKey(MODULE_ID_KEY)) {
                moduleId = arguments.getInt(MODULE_ID_KEY);
            }
        }
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews views) {
        // Reached from onViewCreated through viewBinder; every field is bound before the setup
        // calls below use it.
        refreshLayout = (SwipeRefreshLayout) views.findViewById(R.id.srlHolderRefresh);
        errorView = views.findViewById(R.id.llHolderError);
        errorImage = (ImageView) views.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) views.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) views.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) views.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) views.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) views.findViewById(R.id.listRecycler);
        setupRefresh();
        setupRecyclerView();
        setupViews();
    }

    @Override public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of throwing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // initialize runs before super.onCreate while viewBinder is current, and the previous
        // notifier is put back afterwards so that other instances do not receive this
        // registration.
        org.androidannotations.api.view.OnViewChangedNotifier previousBinder = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewBinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousBinder);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that findViewById can resolve views for onViewChanged.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references lets the old view hierarchy be released while the fragment
        // instance lives on.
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

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once the base class has finished its own view setup.
        viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static class OrderListFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder {

        /**
         * Returns the same kind of instance as createFragment, typed as Object.
         */
        @Override public Object build() {
            return createFragment();
        }

        public OrderListFragmentBuilder withModuleId(int moduleId) {
            args.putInt(MODULE_ID_KEY, moduleId);
            return this;
        }

        /**
         * Each call creates a new fragment with this builder's arguments attached.
         */
        public BaseOrderListFragment createFragment() {
            OrderListFragment fragment = new OrderListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
