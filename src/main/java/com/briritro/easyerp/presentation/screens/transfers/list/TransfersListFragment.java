/*
 * Concrete transfers list fragment that wires its dependencies and views through the
 * AndroidAnnotations notifier API. onCreate swaps in this fragment's notifier and runs init, which
 * sets colors and services, obtains the model and adapter, sets up the fragment and adapter, and
 * calls loadData to create the presenter. After the view exists, onViewCreated fires the notifier,
 * and onViewChanged binds the list views and configures refresh, recycler and locale.
 * onDestroyView drops every bound view so that no references outlive the layout.
 */
package com.briritro.easyerp.presentation.screens.transfers.list;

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
import com.briritro.easyerp.inventory.CachedTransfersPresenter;
import com.briritro.easyerp.presentation.inventory.TransferListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransfersListFragment extends TransfersListBase implements HasViews, OnViewChangedListener {

    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    // Injects resources and beans before the fragment is created
    private void init(Bundle savedInstanceState) {
        // Registers with whichever notifier is current; onCreate has swapped in this fragment's
        // own notifier, so onViewCreated will reach onViewChanged.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        // model and router must be assigned before loadData, which passes model into the new
        // presenter.
        model = CachedTransfersPresenter.getInstance(getActivity());
        router = TransferListItemCreator.create(getActivity());
        setupFragment();
        initAdapter();
        loadData();
    }

    public static TransfersListFragmentFactory newInstance() {
        return new TransfersListFragmentFactory();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs only after onViewCreated. Each lookup goes through findViewById below, which relies
        // on contentView saved in onCreateView.
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);
        errorView = hasViews.findViewById(R.id.llHolderError);
        errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.listRecycler);
        // Setup runs after every view reference is bound, because these calls use the fields just
        // assigned.
        setupRefresh();
        setupRecyclerView();
        updateLocale();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, when no layout is held.
        return contentView == null ? null : contentView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier is active only while injecting, the previous one is restored afterwards
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
        // init runs before super.onCreate, so the model, adapter and presenter exist by the time
        // the base class creates itself.
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears bound views so they are rebound by onViewChanged when a new layout is created.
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
        onViewChangedNotifier.notifyViewChanged(this);
    }

    /**
     * Builds the fragment with the arguments collected by FragmentBuilder; build is typed to
     * return the base class.
     */
    public static class TransfersListFragmentFactory extends FragmentBuilder {

        @Override
        public TransfersListBase build() {
            TransfersListFragment fragment = new TransfersListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
