/*
 * Builds the concrete stock return details fragment and wires its views and dependencies by hand.
 * onCreate installs this fragment's notifier and runs initialize, which reads the id, creates the
 * adapter and data manager, and calls loadData to build the presenter. Once the view exists,
 * onViewCreated fires onViewChanged, which looks up every widget and then sets up refresh, the
 * list and analytics. onDestroyView clears every view reference again, so only the non-view state
 * lives on between view recreations.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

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
import com.briritro.easyerp.inventory.CachedStockReturnsPresenter;
import com.briritro.easyerp.presentation.inventory.StockReturnsOrderRowListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StockReturnDetailsScreen extends StockReturnDetailsFragment implements HasViews, OnViewChangedListener {

    /**
     * The same key is written by the builder's withId and read by readIdArgument.
     */
    public static final String ARG_ID = "id";

    /**
     * A per-fragment notifier, so the listener registered in initialize is notified only for this
     * fragment's views.
     */
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    private View rootView;

    /**
     * The order matters: readIdArgument and dataManager must be set before loadData, because the
     * presenter is built with both. registerOnViewChangedListener must run while onCreate has
     * lifecycleHelper installed.
     */
    private void initialize(Bundle savedInstanceState) {
        Resources res = getActivity().getResources();

        OnViewChangedNotifier.registerOnViewChangedListener(this);

        descriptionHint = res.getString(R.string.description);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        textColor = ContextCompat.getColor(getActivity(), R.color.color_text_black);
        hintColor = ContextCompat.getColor(getActivity(), R.color.color_text_gray);

        readIdArgument();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        adapter = StockReturnsOrderRowListItemCreator.create(getActivity());

        dataManager = CachedStockReturnsPresenter.getInstance(getActivity());

        setupFragment();

        // The presenter is built before any widget is bound; the view setters are not called until
        // a reload delivers data.
        loadData();
    }

    public static StockReturnDetailsScreenBuilder newInstance() {
        return new StockReturnDetailsScreenBuilder();
    }

    private void readIdArgument() {
        Bundle args = getArguments();
        // Without an id argument, stockReturnId stays null and the presenter is built with a null
        // id.
        if (args != null && args.containsKey(ARG_ID)) {
            stockReturnId = args.getString(ARG_ID);
        }
    }

    /**
     * Runs from onViewCreated, once rootView is set, so each lookup below finds its widget in the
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


        titleView = (TextView) view.findViewById(R.id.tvTitle_FSRD);
        receivedByView = (EditText) view.findViewById(R.id.etReceivedBy_FSRD);
        dateView = (EditText) view.findViewById(R.id.etDate_FSRD);
        descriptionView = (TextView) view.findViewById(R.id.tvDescription_FSRD);


        companyNameView = (TextView) view.findViewById(R.id.tvCompanyName_FSRD);
        companyAddressView = (TextView) view.findViewById(R.id.tvCompanyAddress_FSRD);

        employeeNameView = (TextView) view.findViewById(R.id.tvName_FSRD);

        productList = (RecyclerView) view.findViewById(R.id.rvProductList_FSRD);

        setupRefresh();
        // setupList calls showProgress on the presenter that initialize built, so it needs
        // onCreate to have finished first.
        setupList();
        applyConfiguration();
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, because rootView is only set
        // in between.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier swaps in lifecycleHelper, so the registration inside initialize goes to
        // this fragment's notifier. The previous notifier is restored afterwards.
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
        // Every widget reference is cleared so the fragment does not hold a destroyed view
        // hierarchy. The next onViewChanged binds them again.
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        titleView = null;
        receivedByView = null;
        dateView = null;
        descriptionView = null;
        companyNameView = null;
        companyAddressView = null;
        employeeNameView = null;
        productList = null;
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This triggers onViewChanged on the listener registered in initialize, which binds the
        // widgets.
        lifecycleHelper.notifyViewChanged(this);
    }

    public static class StockReturnDetailsScreenBuilder
            extends FragmentBuilder<StockReturnDetailsScreenBuilder, StockReturnDetailsFragment> {

        @Override
        public StockReturnDetailsFragment build() {
            // The builder always creates this concrete class with the args it collected, so a
            // fragment made through withId can read ARG_ID in readIdArgument.
            StockReturnDetailsScreen fragment = new StockReturnDetailsScreen();
            fragment.setArguments(args);
            return fragment;
        }

        public StockReturnDetailsScreenBuilder withId(String id) {
            args.putString(ARG_ID, id);
            return this;
        }
    }

}
