/*
 * Concrete details fragment wired through AndroidAnnotations view injection. onCreate swaps in its
 * own notifier, and initFragment then registers the fragment and loads resources and colours. It
 * reads the correction id from the arguments and creates the data source and products adapter
 * before calling setupFragment and loadData, so the presenter has the id before any view exists.
 * When onViewCreated fires the notifier, onViewChanged binds every view through rootView and runs
 * refresh setup, initRecycler and configuration tracking. onDestroyView clears those references,
 * and the Builder packs the id into the arguments.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection.details;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.inventory.CachedStockCorrectionPresenter;
import com.briritro.easyerp.presentation.inventory.ProductAdjustedListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@SuppressWarnings("unused")
public final class StockCorrectionDetailsFragment extends BaseStockCorrectionDetailsFragment implements HasViews, OnViewChangedListener {

    //region Constants
    public static final String ARG_ID = "id";
    //endregion

    private final OnViewChangedNotifier presenterScope = new OnViewChangedNotifier();

    public StockCorrectionDetailsFragment() {
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        this.refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        this.errorView = finder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        this.titleView = (TextView) finder.findViewById(R.id.tvTitle_FSCD);
        this.warehouseEdit = (EditText) finder.findViewById(R.id.etWarehouse_FSCD);
        this.dateEdit = (EditText) finder.findViewById(R.id.etDate_FSCD);
        this.adjustedByEdit = (EditText) finder.findViewById(R.id.etAdjustedBy_FSCD);
        this.descriptionView = (TextView) finder.findViewById(R.id.tvDescription_FSCD);
        this.productsRecycler = (RecyclerView) finder.findViewById(R.id.rvProducts_FSCD);
        // initRecycler runs after productsRecycler is bound and relies on the presenter that
        // loadData created during onCreate.
        setupRefresh();
        initRecycler();
        applyFontScale();
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups outside the view's lifetime
        // return null rather than throw.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The returned notifier is restored after setup; until then, registration in initFragment
        // goes to presenterScope.
        final OnViewChangedNotifier lastInjector = OnViewChangedNotifier.replaceNotifier(presenterScope);
        // Setup precedes super.onCreate, so the presenter already exists when the base onCreate
        // runs.
        initFragment(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(lastInjector);
    }

    /**
     * Missing arguments or a missing key leave correctionId unchanged, which on a fresh fragment
     * is null.
     */
    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(ARG_ID)) {
                // A key stored with a null value is present, so correctionId becomes null here
                // too.
                correctionId = args.getString(ARG_ID);
            }
        }
    }

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the inflated root for findViewById.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping every view reference keeps the fragment from holding the destroyed hierarchy
        // until onViewChanged binds new views.
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        titleView = null;
        warehouseEdit = null;
        dateEdit = null;
        adjustedByEdit = null;
        descriptionView = null;
        productsRecycler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once rootView exists.
        presenterScope.notifyViewChanged(this);
    }

    private void initFragment(final Bundle savedInstanceState) {
        final Resources resources = getActivity().getResources();
        // Registers with the current notifier, which is presenterScope while onCreate runs.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Placeholder used by setDescription for an empty description.
        this.emptyDescriptionText = resources.getString(R.string.description);
        this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Text colours for a filled description and for the placeholder.
        this.filledTextColor = ContextCompat.getColor(getActivity(), R.color.color_text_black);
        this.emptyTextColor = ContextCompat.getColor(getActivity(), R.color.color_text_gray);
        //region Args
        readArguments();
        //endregion
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Must be set before loadData, which passes it to the presenter as its model.
        this.dataManager = CachedStockCorrectionPresenter.getInstance(getActivity());
        this.productsAdapter = ProductAdjustedListItemCreator.create(getActivity());
        setupFragment();
        // Runs after readArguments, so the presenter is built with the parsed correctionId.
        loadData();
    }

    public static Builder newInstance() {
        return new Builder();
    }

    public static class Builder extends FragmentBuilder<Builder, BaseStockCorrectionDetailsFragment> {

        @Override
        public BaseStockCorrectionDetailsFragment build() {

            // Always the concrete subclass carrying the builder's arguments.
            BaseStockCorrectionDetailsFragment fragment = new StockCorrectionDetailsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Stores the id under ARG_ID for readArguments; a null id is stored as a present key with
         * a null value.
         */
        public Builder withId(String id) {
            args.putString(ARG_ID, id);
            return this;
        }
    }
}
