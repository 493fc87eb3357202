/*
 * The concrete dashboard list fragment, which binds its views by hand. onCreate swaps in its own
 * notifier, runs setup before super.onCreate, then restores the previous notifier. setup reads
 * moduleId, creates the adapter, initialises the presenter and loads data. After onCreateView
 * stores the root view, onViewCreated fires the notifier. That leads to onViewChanged, which looks
 * up the views, configures refresh and the list, and attaches click handling. onDestroyView drops
 * all view references. Builder creates instances carrying the module id argument.
 */
package com.briritro.easyerp.presentation.screens.dashboard;

import android.content.Context;
import android.os.Bundle;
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

public final class DashboardFragment extends DashboardBaseFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * Bundle key that Builder.setModuleId writes and readArguments reads.
     */
    public static final String MODULE_ID_ARG = "moduleId";
    private final org.androidannotations.api.view.OnViewChangedNotifier binder = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Returns a fresh Builder each time, with its own arguments.
     */
    public static Builder tryLoadMore() {
        return new Builder();
    }
    private View contentView;
    private void setup(Bundle savedInstanceState) {
        // onCreate has already replaced the current notifier with binder. Registering here is what
        // lets binder.notifyViewChanged reach onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        refreshColor1 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Must run before loadData, because the repository is chosen by moduleId.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The adapter must exist before onViewChanged calls hideEmptyView, which uses it.
        adapter =  CrmDashboardCreator.getInstance(getActivity());
        initPresenter();
        loadData();
    }
    private void readArguments() {
        Bundle args = this.getArguments();
        // With no arguments or no key, moduleId keeps its field default of 0.
        if( args != null && args.containsKey(MODULE_ID_ARG)) {
            moduleId = args.getInt(MODULE_ID_ARG);
        }
    }
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews container) {
        refreshLayout = (SwipeRefreshLayout) container.findViewById(R.id.srlHolderRefresh);
        errorView = container.findViewById(R.id.llHolderError);
        errorImage = (ImageView) container.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) container.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) container.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) container.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) container.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) container.findViewById(R.id.listRecycler);
        setupRefresh();
        setupRecyclerView();
        // Runs last, after the views are found and the list is set up.
        hideEmptyView();
    }
    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so lookups only succeed while
        // the view exists.
        return contentView == null? null: contentView.findViewById(id);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier parent = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(binder);
        setup(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that later registrations do not land on this
        // fragment's binder.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(parent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the destroyed view hierarchy from being held until the next
        // onCreateView.
        contentView = null;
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
        // contentView is already set by onCreateView at this point, so the findViewById calls in
        // onViewChanged resolve.
        binder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }
    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder {
        /**
         * args are filled by the setters, so setModuleId has to be called before build to take
         * effect.
         */
        public DashboardBaseFragment  build() {
            DashboardFragment result = new DashboardFragment();
            result.setArguments(args);
            return result;
        }
        public Builder setModuleId(int moduleId) {
            args.putInt(MODULE_ID_ARG, moduleId);
            return this;
        }
        /**
         * Delegates to build.
         */
        public Object b() {
            return build();
        }
    }
}
