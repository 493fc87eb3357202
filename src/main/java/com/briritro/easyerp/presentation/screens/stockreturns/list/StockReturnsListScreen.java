/*
 * Builds the concrete stock return list fragment and wires its views and dependencies by hand.
 * onCreate installs this fragment's notifier and runs initialize, which creates the data manager
 * and adapter and then calls loadData to build the presenter. Once the view exists, onViewCreated
 * fires onViewChanged, which binds the shared holder widgets and the recycler, then sets up
 * refresh and the list. onDestroyView clears every view reference again.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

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
import com.briritro.easyerp.inventory.CachedStockReturnsPresenter;
import com.briritro.easyerp.presentation.inventory.StockReturnListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockReturnsListScreen extends StockReturnsListFragment implements HasViews, OnViewChangedListener {

    /**
     * A per-fragment notifier, so the listener registered in initialize is notified only for this
     * fragment's views.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    private View rootView;

    /**
     * dataManager and the adapter must be assigned before loadData, because the presenter is built
     * with dataManager and the adapter getters return stockReturnsRepository.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        dataManager = CachedStockReturnsPresenter.getInstance(getActivity());
        stockReturnsRepository = StockReturnListItemCreator.create(getActivity());

        setupFragment();
        loadData();
    }

    /**
     * The builder adds no arguments of its own; the list needs none.
     */
    public static StockReturnsListScreenBuilder builder() {
        return new StockReturnsListScreenBuilder();
    }

    /**
     * Runs from onViewCreated, after rootView is set, so every lookup finds its widget in the
     * inflated layout.
     */
    @Override
    public void onViewChanged(HasViews view) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.srlHolderRefresh);
        errorView = view.findViewById(R.id.llHolderError);
        errorImage = (ImageView) view.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) view.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) view.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) view.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) view.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) view.findViewById(R.id.listRecycler);

        setupRefresh();
        setupRecyclerView();
        // This only reports the configuration to analytics, as defined in the parent fragment.
        hideEmptyView();
    }

    @Override
    public View findViewById(int id) {
        // Returns null outside the span between onCreateView and onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in around initialize, so the registration there goes to
        // lifecycleHelper; the old one is restored afterwards.
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The inflated root is kept so findViewById can search it when onViewChanged runs.
        rootView = super.onCreateView(inflater, container, bundle);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound widget so a destroyed view hierarchy is not held; onViewChanged binds
        // them again on the next view.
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
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged on the listener registered in initialize.
        lifecycleHelper.notifyViewChanged(this);
    }

    public static class StockReturnsListScreenBuilder
            extends FragmentBuilder<StockReturnsListScreenBuilder, StockReturnsListFragment> {

        @Override
        public StockReturnsListFragment build() {
            // Always returns this concrete subclass, with whatever arguments the builder
            // collected.
            StockReturnsListScreen fragment = new StockReturnsListScreen();
            fragment.setArguments(args);
            return fragment;
        }
    }

}
