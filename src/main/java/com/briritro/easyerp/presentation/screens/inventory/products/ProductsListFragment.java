/*
 * Final fragment that binds the layout's views, creates the data manager and adapter, and starts
 * loading. While onCreate runs it installs its own OnViewChangedNotifier, so the listener
 * registered in initialize goes to that notifier. It then restores the previous notifier.
 * onViewCreated fires the notifier, which calls onViewChanged; that method looks up views through
 * rootView and configures refresh, the recycler and configuration tracking. onDestroyView drops
 * every view reference so the next view creation binds fresh ones.
 */
package com.briritro.easyerp.presentation.screens.inventory.products;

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
import com.briritro.easyerp.inventory.CachedProductPresenter;
import com.briritro.easyerp.presentation.inventory.InventoryProductListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProductsListFragment extends ProductsListBaseFragment implements HasViews,
                                                                                    OnViewChangedListener {
    
    /**
     * Gathers the listeners that register while it is the current notifier, which is only during
     * initialize.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();
    /**
     * Set in onCreateView and cleared in onDestroyView; findViewById depends on it.
     */
    private       View                  rootView;
    
    /**
     * dataManager and requestManager must be assigned before initAdapter and loadData, because
     * loadData passes dataManager to the presenter and the adapter getters return requestManager.
     */
    private void initialize(final Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate has made that viewNotifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        dataManager = CachedProductPresenter.getInstance(getActivity());
        requestManager = InventoryProductListItemCreator.create(getActivity());
        setupFragment();
        initAdapter();
        // The presenter is created here, before any view exists; the view fields are bound later
        // in onViewChanged.
        loadData();
    }
    
    public static ProductsListFragmentBuilder newBuilder() {
        return new ProductsListFragmentBuilder();
    }
    
    @Override
    public void onViewChanged(HasViews hasViews) {
        // Reached from onViewCreated through viewNotifier, after onCreateView has set rootView.
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        errorView = hasViews.findViewById(R.id.llHolderError);
        errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        // Runs only after every view field above has been assigned.
        setupRefresh();
        setupRecyclerView();
        applyConfiguration();
    }
    
    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier it displaces, and that notifier is put back
        // afterwards, so only registrations made inside initialize reach viewNotifier.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initialize(savedInstanceState);
        // initialize runs before super.onCreate, so the managers and presenter already exist when
        // the base class sets up.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference so the fragment holds no views from a destroyed layout.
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
        // Fires onViewChanged after the base class has finished with the new view.
        viewNotifier.notifyViewChanged(this);
    }
    
    public static class ProductsListFragmentBuilder extends FragmentBuilder {
        @Override
        public ProductsListBaseFragment build() {
            final ProductsListFragment fragment = new ProductsListFragment();
            // args is filled by FragmentBuilder and becomes the fragment's arguments.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
