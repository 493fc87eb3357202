/*
 * Concrete details fragment that wires BaseDetailsView to its layout and data sources using
 * AndroidAnnotations view injection. onCreate installs its own OnViewChangedNotifier and fills in
 * colors, texts, the note id, the data manager and the adapter. It then builds the presenter
 * through loadData. Once the view exists, onViewCreated fires onViewChanged, which looks up every
 * widget in rootView and then sets up refresh, the product list and analytics. onDestroyView drops
 * all widget references, and the next view creation binds them again.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.details;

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
import com.briritro.easyerp.inventory.CachedGoodsOutNotesPresenter;
import com.briritro.easyerp.presentation.inventory.OrderRowListItemCreator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DetailsFragment extends BaseDetailsView implements HasViews, OnViewChangedListener {

    //region Constants

    public static final String ARG_ID = "id";
    //endregion

    //region Views
    private View rootView;
    //endregion

    //region Injection
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();
    //endregion

    //region Methods

    private void initData(Bundle savedInstanceState) {
        final Resources resources = getActivity().getResources();

        // Registers with whichever notifier is current, which onCreate has just set to
        // viewInjector, so onViewChanged later runs for this fragment.
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Placeholders for status rows without a date; they must be set before any status setter
        // runs.
        printedText = resources.getString(com.briritro.easyerp.R.string.not_printed);
        pickedText = resources.getString(com.briritro.easyerp.R.string.not_picked);
        packedText = resources.getString(com.briritro.easyerp.R.string.not_packed);
        shippedText = resources.getString(com.briritro.easyerp.R.string.not_shipped);

        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        grayColor = ContextCompat.getColor(getActivity(), R.color.color_text_gray);
        blackColor = ContextCompat.getColor(getActivity(), R.color.color_text_black);


        // orderId must be read before loadData, which passes it to the presenter.
        readArguments();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must be set before loadData, which hands it to the presenter as its interactor.
        dataManager = CachedGoodsOutNotesPresenter.getInstance(getActivity());

        // The adapter is created here, before any view exists, so setupRecyclerView in
        // onViewChanged finds it ready.
        productAdapter = OrderRowListItemCreator.create(getActivity());

        setupFragment();
        // Runs last so the presenter receives the id and the data manager; it also sets the
        // presenter that setupRecyclerView calls later.
        loadData();
    }

    /**
     * Leaves orderId unchanged (null on a fresh fragment) when there are no arguments or no id
     * key.
     */
    private void readArguments() {
        final Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey(ARG_ID))
            orderId = arguments.getString(ARG_ID);
    }
    //endregion

    //region Nested
    public static DetailsFragment.Builder newBuilder() {
        return new DetailsFragment.Builder();
    }


    /**
     * Fluent builder that stores the note id in the arguments bundle; build returns a
     * DetailsFragment, typed as BaseDetailsView, that carries those arguments.
     */
    public static class Builder extends FragmentBuilder<DetailsFragment.Builder, BaseDetailsView> {

        public DetailsFragment.Builder setId(String id) {
            args.putString(ARG_ID, id);
            return this;
        }

        @Override
        public BaseDetailsView build() {
            final DetailsFragment fragment = new DetailsFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }
    //endregion

    //region Lifecycle


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier for the duration of setup so that the registration in
        // initData lands on viewInjector; the previous notifier is restored afterwards.
        final OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);

        // initData runs before super.onCreate, so the presenter and fields exist before the base
        // class's creation step.
        initData(savedInstanceState);

        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is what findViewById searches, so it must be stored before onViewCreated
        // triggers binding.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing every widget reference lets the destroyed view hierarchy be released while the
        // fragment lives on; onViewChanged binds them again when a new view is created.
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
        companyNameView = null;
        companyAddressView = null;
        nameView = null;
        supplierNameView = null;
        supplierAddressView = null;
        printedIconView = null;
        printedDateView = null;
        pickedIconView = null;
        pickedDateView = null;
        packedIconView = null;
        packedDateView = null;
        shippedIconView = null;
        shippedDateView = null;
        dateField = null;
        trackingReferenceField = null;
        shippingMethodField = null;
        productList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged on this fragment through the notifier registered in initData.
        viewInjector.notifyViewChanged(this);
    }
    //endregion

    //region HasViews
    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, so any lookup at those times
        // yields null widgets.
        return (rootView == null) ? null : rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast fixes the widget type the layout must provide for that id; a mismatch fails
        // here with a ClassCastException.
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.srlHolderRefresh);

        errorView = hasViews.findViewById(R.id.llHolderError);
        errorImage = (ImageView) hasViews.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) hasViews.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) hasViews.findViewById(R.id.btnHolderTry);

        loadingProgress = (ProgressBar) hasViews.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) hasViews.findViewById(R.id.pbProgressBottom);
        titleView = (TextView) hasViews.findViewById(R.id.tvTitle_FGOND);
        companyNameView = (TextView) hasViews.findViewById(R.id.tvCompanyName_FGOND);
        companyAddressView = (TextView) hasViews.findViewById(R.id.tvCompanyAddress_FGOND);
        nameView = (TextView) hasViews.findViewById(R.id.tvName_FGOND);
        supplierNameView = (TextView) hasViews.findViewById(R.id.tvSupplierName_FGOND);
        supplierAddressView = (TextView) hasViews.findViewById(R.id.tvSupplierAddress_FGOND);
        printedIconView = (TextView) hasViews.findViewById(R.id.tvPrinted_FGOND);
        printedDateView = (TextView) hasViews.findViewById(R.id.tvPrintedDate_FGOND);
        pickedIconView = (TextView) hasViews.findViewById(R.id.tvPicked_FGOND);
        pickedDateView = (TextView) hasViews.findViewById(R.id.tvPickedDate_FGOND);
        packedIconView = (TextView) hasViews.findViewById(R.id.tvPacked_FGOND);
        packedDateView = (TextView) hasViews.findViewById(R.id.tvPackedDate_FGOND);
        shippedIconView = (TextView) hasViews.findViewById(R.id.tvShipped_FGOND);
        shippedDateView = (TextView) hasViews.findViewById(R.id.tvShippedDate_FGOND);
        dateField = (EditText) hasViews.findViewById(R.id.etDate_FGOND);
        trackingReferenceField = (EditText) hasViews.findViewById(R.id.etTrackingReference_FGOND);
        shippingMethodField = (EditText) hasViews.findViewById(R.id.etShippingMethod_FGOND);
        productList = (RecyclerView) hasViews.findViewById(R.id.rvProductList_FGOND);

        // Setup comes after all lookups because setupRecyclerView uses productList and calls the
        // presenter created in onCreate.
        setupRefresh();
        setupRecyclerView();
        applyLocale();
    }
    //endregion
}
