/*
 * Subclass of InvoiceDetailsFragment, wired the same way. onCreate swaps in viewDelegate.
 * initialize then registers this fragment, reads the invoice and module ids, creates adapters and
 * helpers from the activity, and starts setup and loading. onViewCreated later fires
 * onViewChanged, which binds every view by id inside rootView and then runs setupRefresh and
 * setupViews. Callers create it through newBuilder(), whose Builder stores the ids as arguments.
 */
package com.briritro.easyerp.presentation.screens.crm.invoices.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.ContextOrderProductItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.InvoicePaymentCreator;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator;
import com.briritro.easyerp.presentation.screens.invoice.detail.presenter.InvoiceDetailsFragment;
import com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the invoice details views by id and reads the invoice and module ids from the arguments;
 * instances come from newBuilder().
 */
public final class InvoiceDetailsFragmentImpl
        extends InvoiceDetailsFragment implements HasViews, OnViewChangedListener {

    /**
     * These keys tie the Builder setters to readArguments; changing a string on only one side
     * makes that argument invisible.
     */
    public static final String ARG_INVOICE_ID = "invoiceId";
    public static final String ARG_MODULE_ID = "moduleId";

    /**
     * Collects this fragment's registration during onCreate and calls onViewChanged for each view
     * in onViewCreated.
     */
    private final OnViewChangedNotifier viewDelegate = new OnViewChangedNotifier();
    /**
     * Set by onCreateView; findViewById returns null while it is null.
     */
    private View rootView;

    private void initialize(Bundle savedInstanceState) {
        // The registration lands on viewDelegate only because onCreate made it the current
        // notifier before calling initialize.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Ids are read before setupFragment and loadData, so loading uses the invoice and module
        // ids from the builder.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every helper is created from getActivity(), which is non-null here because onCreate runs
        // after the fragment is attached.
        productsAdapter = InvoicePaymentCreator.getInstance(getActivity());
        taskAdapter = LeadHistoryCreator.getInstance(getActivity());
        entriesAdapter = ContextOrderProductItemAdapter.create(getActivity());
        attachmentsAdapter = ContextAttachmentItemAdapter.create(getActivity());
        refreshHelper = DefaultExpandCollapseAnimator.create(getActivity());
        // setupFragment and loadData run during onCreate, before onCreateView, so every view field
        // is still null here.
        setupFragment();
        loadData();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder extends FragmentBuilder<Builder, InvoiceDetailsFragment> {

        /**
         * Each build makes a new instance and gives it the builder's args Bundle.
         */
        @Override
        public InvoiceDetailsFragment build() {
            final InvoiceDetailsFragmentImpl instance = new InvoiceDetailsFragmentImpl();
            instance.setArguments(args);
            return instance;
        }

        /**
         * Same result as build(); the two are interchangeable.
         */
        public InvoiceDetailsFragment create() {
            return build();
        }

        public Builder setInvoiceId(String invoiceId) {
            args.putString(ARG_INVOICE_ID, invoiceId);
            return this;
        }

        /**
         * Stored as an int, so readArguments must read it with getInt under the same key.
         */
        public Builder setModuleId(int moduleId) {
            args.putInt(ARG_MODULE_ID, moduleId);
            return this;
        }
    }

    private void readArguments() {
        final Bundle args = getArguments();
        if (args != null) {
            // A null invoice id passed to setInvoiceId still creates the key, so invoiceId becomes
            // null.
            if (args.containsKey(ARG_INVOICE_ID)) {
                invoiceId = args.getString(ARG_INVOICE_ID);
            }
            // Guarded by containsKey because getInt would return 0 for a missing key and overwrite
            // moduleId.
            if (args.containsKey(ARG_MODULE_ID)) {
                moduleId = args.getInt(ARG_MODULE_ID);
            }
        }
    }

    /**
     * Lookups go through findViewById below and search only the current rootView. An id missing
     * from the layout gives null, which the cast accepts, so the problem appears only when that
     * field is used.
     */
    @Override
    public void onViewChanged(HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorView = finder.findViewById(R.id.llHolderError);
        errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        scrollView = (NestedScrollView) finder.findViewById(R.id.nsvContent_FID);
        toolbarTitle = (TextView) finder.findViewById(R.id.tvTitleInvoice_FID);
        statusView = (TextView) finder.findViewById(R.id.tvInvoiceStatus_FID);
        notesView = (TextView) finder.findViewById(R.id.tvCompanyName_FID);
        subtitleView = (TextView) finder.findViewById(R.id.tvOwnerName_FID);
        deadlineView = (TextView) finder.findViewById(R.id.tvCompanyAddress_FID);
        deadlineLabel = (TextView) finder.findViewById(R.id.tvCompanyAddressTitle_FID);
        titleView = (TextView) finder.findViewById(R.id.tvInvoiceName_FID);
        customerView = (TextView) finder.findViewById(R.id.tvSupplierName_FID);
        descriptionView = (TextView) finder.findViewById(R.id.tvInvoiceDate_FID);
        dueDateView = (TextView) finder.findViewById(R.id.tvDueDate_FID);
        amountView = (TextView) finder.findViewById(R.id.tvPaymentReference_FID);
        itemsList = (RecyclerView) finder.findViewById(R.id.rvProductList_FID);
        subtotalView = (TextView) finder.findViewById(R.id.tvSubTotal_FID);
        taxView = (TextView) finder.findViewById(R.id.tvDiscount_FID);
        taxLabel = (TextView) finder.findViewById(R.id.tvDiscountTitle_FID);
        discountView = (TextView) finder.findViewById(R.id.tvTaxes_FID);
        totalView = (TextView) finder.findViewById(R.id.tvTotal_FID);
        paymentDateView = (TextView) finder.findViewById(R.id.tvPaid_FID);
        paymentDateLabel = (TextView) finder.findViewById(R.id.tvPaidTitle_FID);
        shippingView = (TextView) finder.findViewById(R.id.tvBalance_FID);
        paymentLabel = (TextView) finder.findViewById(R.id.tvPaymentsTitle_FID);
        productsList = (RecyclerView) finder.findViewById(R.id.rvPayments_FID);
        attachmentsEmptyView = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FID);
        attachmentsList = (RecyclerView) finder.findViewById(R.id.rvAttachments_FID);
        attachmentsContainer = (FrameLayout) finder.findViewById(R.id.btnHistory);
        photoView = (ImageView) finder.findViewById(R.id.ivIconArrow);
        entriesList = (RecyclerView) finder.findViewById(R.id.rvHistory);
        // These run only after every field above is set; calling them earlier would meet null
        // views.
        setupRefresh();
        setupViews();
    }

    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registrations made while viewDelegate is current go to this fragment; the old notifier
        // is restored after super.onCreate.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewDelegate);
        initialize(savedInstanceState);
        // initialize runs before super.onCreate, so base-class code in onCreate already sees the
        // arguments and helpers.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that onViewChanged can resolve ids; the framework passes the same view to
        // onViewCreated afterwards.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // super runs first, so the base class handles the new view before the fields are bound and
        // set up.
        viewDelegate.notifyViewChanged(this);
    }
}
