/*
 * Concrete list fragment wired through AndroidAnnotations view injection. During onCreate it swaps
 * in its own notifier, registers itself, and fills colours, the input manager, the data source and
 * the adapter. It then calls setupFragment and loadData, so the presenter exists before any view
 * does. Once onViewCreated fires the notifier, onViewChanged looks up the holder views through
 * rootView and then sets up refresh, the recycler and configuration tracking. onDestroyView drops
 * every view reference, and the Builder creates instances carrying its arguments.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection;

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
import com.briritro.easyerp.inventory.CachedStockCorrectionPresenter;
import com.briritro.easyerp.presentation.inventory.StockCorrectionListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class StockCorrectionListFragment extends BaseStockCorrectionListFragment implements HasViews, OnViewChangedListener {
    /**
     * Collects the listener registered in initFragment and later fires it from onViewCreated.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public StockCorrectionListFragment() {
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // Each lookup goes through findViewById below, so it yields null whenever rootView is not
        // set.
        this.refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        this.errorView = finder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        this.recyclerView = (RecyclerView) finder.findViewById(R.id.listRecycler);
        // Runs only after all view fields above are assigned, since these setups use them.
        setupRefresh();
        setupRecyclerView();
        applyFontScale();
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, which keeps lookups outside the view's
        // lifetime from throwing.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back once setup
        // is done; while injector is current, registration in initFragment lands on it.
        final OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(injector);
        // Runs before super.onCreate, so fields and the presenter are already set when the base
        // class's onCreate executes.
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root so that findViewById can resolve the injected views.
        rootView = super.onCreateView(inflater,container,savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these keeps the fragment from holding the destroyed view hierarchy; a later
        // onCreateView and onViewCreated assign them again.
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
        // Fires onViewChanged now that rootView exists and the base class has handled the new
        // view.
        injector.notifyViewChanged(this);
    }

    private void initFragment(final Bundle savedInstanceState) {
        // Registers with whichever notifier is current; called from onCreate, that is injector.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        this.refreshColor1 = ContextCompat.getColor(getActivity(),R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(),R.color.colorPrimaryDark);
        this.inputMethodManager =  (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Set before loadData because the presenter takes it as its model.
        this.dataManager = CachedStockCorrectionPresenter.getInstance(getActivity());
        this.adapter = StockCorrectionListItemCreator.create(getActivity());
        setupFragment();
        // Creates the presenter, which sets the presenter field through setPresenter.
        loadData();
    }

    /**
     * Entry point for callers; build returns a StockCorrectionListFragment with the builder's
     * arguments.
     */
    public static Builder newInstance() {
        return new Builder();
    }

    public static class Builder extends FragmentBuilder<Builder, BaseStockCorrectionListFragment> {

        @Override
        public BaseStockCorrectionListFragment build() {

            // Always the concrete subclass, so the injection lifecycle above applies.
            BaseStockCorrectionListFragment fragment = new StockCorrectionListFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
