/*
 * Builds the screen that shows a single inventory transfer, using the AndroidAnnotations
 * view-injection pattern. onCreate installs this fragment's own notifier and then runs initialize.
 * initialize registers the fragment as a view listener, loads status strings and colours, reads
 * the transfer id argument, obtains its helpers and sets up the presenter. onCreateView inflates
 * the layout, and onViewCreated fires the notifier, which calls onViewChanged to bind every widget
 * field and then run the list, error-view and locale setup. onDestroyView clears all those
 * references again, and Builder creates instances carrying the id argument.
 */
package com.briritro.easyerp.presentation.screens.transfers.details;

import android.content.res.Resources;
import android.os.Bundle;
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
import com.briritro.easyerp.inventory.CachedTransfersPresenter;
import com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter;
import com.briritro.easyerp.presentation.inventory.TransferRowListItemCreator;

public final class TransferDetailsFragment extends BaseScreenFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    public static final String ARG_ID = "id";

    private View rootView;
    private final org.androidannotations.api.view.OnViewChangedNotifier injector = new org.androidannotations.api.view.OnViewChangedNotifier();

    @Override
    public View findViewById(int id) {
        // Lookup used by onViewChanged through the HasViews interface. It returns null before
        // onCreateView has run and after onDestroyView, because rootView is only set in between.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Each cast assumes the id in fragment_transfer_details has that widget type; a mismatch
        // fails here with a ClassCastException.
        swipeRefresh = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorLayout = finder.findViewById(R.id.llHolderError);
        errorIcon = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorMessage = (TextView) finder.findViewById(R.id.tvHolderMessage);
        errorRetryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        progressBar = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgressBar = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        titleView = (TextView) finder.findViewById(R.id.tvTitle_FTD);
        printedView = (TextView) finder.findViewById(R.id.tvPrinted_FTD);
        printedDateView = (TextView) finder.findViewById(R.id.tvPrintedDate_FTD);
        dateEdit = (EditText) finder.findViewById(R.id.etDate_FTD);
        trackingReferenceEdit = (EditText) finder.findViewById(R.id.etTrackingReference_FTD);
        shippingMethodEdit = (EditText) finder.findViewById(R.id.etShippingMethod_FLD);
        packedView = (TextView) finder.findViewById(R.id.tvPacked_FTD);
        packedDateView = (TextView) finder.findViewById(R.id.tvPackedDate_FTD);
        shippedView = (TextView) finder.findViewById(R.id.tvShipped_FTD);
        shippedDateView = (TextView) finder.findViewById(R.id.tvShippedDate_FTD);
        receivedView = (TextView) finder.findViewById(R.id.tvReceived_FTD);
        receivedDateView = (TextView) finder.findViewById(R.id.tvReceivedDate_FTD);
        companyNameView = (TextView) finder.findViewById(R.id.tvCompanyName_FTD);
        companyAddressView = (TextView) finder.findViewById(R.id.tvCompanyAddress_FTD);
        nameView = (TextView) finder.findViewById(R.id.tvName_FTD);
        warehouseToView = (TextView) finder.findViewById(R.id.tvWarehouseTo_FTD);
        warehouseToCountryView = (TextView) finder.findViewById(R.id.tvWarehouseToCountry_FTD);
        productList = (RecyclerView) finder.findViewById(R.id.rvProductList_FTD);
        emptyAttachmentsView = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FLD);
        attachmentsList = (RecyclerView) finder.findViewById(R.id.rvAttachments_FLD);
        // These setup calls run only after every field above is bound, so they can use the widgets
        // without null checks.
        setupErrorView();
        setUpLists();
        setupLocale();
    }
    private void initialize(Bundle savedInstanceState) {
        Resources resources = getActivity().getResources();
        // The static registration adds this fragment to the notifier that is current at that
        // moment. onCreate makes that the fragment's own injector before calling initialize, which
        // is why injector.notifyViewChanged later reaches onViewChanged.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        statusNotPrinted = resources.getString(R.string.not_printed);
        statusNotPacked = resources.getString( R.string.not_packed);
        statusNotShipped = resources.getString(R.string.not_shipped);
        statusNotReceived = resources.getString(R.string.not_received);
        colorPrimary = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        colorPrimaryDark = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        colorTextGray = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.color_text_gray);
        colorTextBlack = android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.color_text_black);
        // Runs before initPresenter below, so transferId is already filled from the arguments when
        // the presenter is set up.
        readArguments();

        // "input_method" is the system service name for the input method manager.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        preferences      = ContextAttachmentItemAdapter.create(getActivity());
        settingsProvider = TransferRowListItemCreator.create(getActivity());
        userProvider      = CachedTransfersPresenter.getInstance(getActivity());
        // Called last so that the arguments, strings, colours and the three helpers above are all
        // set before it and onInjected run.
        initPresenter();
        onInjected();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's view-change notifier while injecting, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
        // initialize must run while injector is the current notifier, and before super.onCreate,
        // so the listener registration lands on this fragment's notifier. The previous notifier is
        // restored afterwards so other injection is not affected.
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout supplied by the superclass takes precedence. Inflation happens only when it
        // returns null, and attachToRoot is false because the fragment manager adds the view to
        // the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transfer_details, container, false);

        }

        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clearing rootView makes findViewById return null again, and clearing the widget fields
        // drops references to views the fragment no longer owns while the fragment itself may live
        // on, for example on the back stack.
        rootView = null;

        swipeRefresh = null;
        errorLayout = null;
        errorIcon = null;
        errorMessage = null;
        errorRetryButton = null;
        progressBar = null;
        bottomProgressBar = null;

        titleView = null;
        printedView = null;
        printedDateView = null;
        dateEdit = null;
        trackingReferenceEdit = null;
        shippingMethodEdit = null;
        packedView = null;
        packedDateView = null;
        shippedView = null;
        shippedDateView = null;
        receivedView = null;
        receivedDateView = null;
        companyNameView = null;
        companyAddressView = null;
        nameView = null;
        warehouseToView = null;
        warehouseToCountryView = null;
        productList = null;
        emptyAttachmentsView = null;
        attachmentsList = null;
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // If there are no arguments or no "id" key, transferId keeps its previous value.
        if (arguments != null && arguments.containsKey(ARG_ID)) {
            transferId = arguments.getString(ARG_ID);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so the findViewById calls made from
        // onViewChanged resolve against the inflated layout.
        this.injector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }


    /////////////////////////////////////////////////////////////////////////
    // Factory
    /////////////////////////////////////////////////////////////////////////
    public static class Builder extends org.androidannotations.api.builder.FragmentBuilder {

        /**
         * Returns the same fragment as build(), typed as Object.
         */
        public Object b() {
            return build();
        }

        /**
         * The fragment receives the builder's accumulated args bundle, including any id set
         * through withId.
         */
        public BaseScreenFragment build() {
            TransferDetailsFragment fragment = new TransferDetailsFragment();
            fragment.setArguments(args);
            return fragment;
        }

        /**
         * Returns this so calls can be chained, for example newBuilder().withId("42").build()
         * yields a fragment whose "id" argument is "42".
         */
        public Builder withId(String id) {
            args.putString(ARG_ID, id);
            return this;
        }

    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
