/*
 * Binds the order detail screen's views and arguments onto the fields of OrderDetailsFragment and
 * drives its setup through the fragment lifecycle. onCreate reads the arguments, builds the
 * adapters and helpers, and calls setupFragment and loadData while this fragment's own notifier is
 * active. onCreateView keeps the inflated root. onViewCreated then fires the notifier, which calls
 * onViewChanged to look up each view through findViewById and then run setupRefresh and
 * setupViews. Instances are made through newBuilder, whose setters fill the argument bundle that
 * readArguments reads back.
 */
package com.briritro.easyerp.presentation.screens.orderdetail;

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
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator;
import com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderDetailFragment
        extends OrderDetailsFragment implements HasViews, OnViewChangedListener {

    /**
     * Notifier that onCreate installs as the current one while initializing, so the listener
     * registration in initialize lands here; onViewCreated later fires it for this fragment alone.
     */
    private final OnViewChangedNotifier viewDelegate = new OnViewChangedNotifier();

    /**
     * Argument keys shared by the Builder setters and readArguments; a value written under one key
     * and read under another would leave its field at the default.
     */
    public static final String ARG_ORDER_ID = "orderId";
    public static final String ARG_MODULE_ID = "moduleId";
    /**
     * Root returned by onCreateView; it is null before the view exists and after onDestroyView,
     * and in those windows findViewById returns null.
     */
    private View rootView;

    /**
     * Runs before super.onCreate, with viewDelegate installed as the current notifier, so
     * registering this listener ties it to this fragment's notifier. Colors, arguments, the input
     * method service and the adapters are all set first, so they are in place when setupFragment
     * and loadData run at the end. The savedInstanceState argument is not read here.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        itemsAdapter = LeadHistoryCreator.getInstance(getActivity());
        notesAdapter = ContextOrderProductItemAdapter.create(getActivity());
        loaderHelper = DefaultExpandCollapseAnimator.create(getActivity());
        attachmentsAdapter = ContextAttachmentItemAdapter.create(getActivity());
        setupFragment();
        loadData();
    }

    public static OrderDetailFragment.Builder newBuilder() {
        return new OrderDetailFragment.Builder();
    }

    /**
     * Each setter writes one entry into the inherited args bundle and returns the builder; build
     * hands that bundle to a new OrderDetailFragment, typed as the parent class. Example:
     * newBuilder().setOrderId("42").setModuleId(7).build() gives a fragment whose arguments hold
     * orderId "42" and moduleId 7.
     */
    public static class Builder extends FragmentBuilder<Builder, OrderDetailsFragment> {

        @Override
        public OrderDetailsFragment build() {
            final OrderDetailFragment instance = new OrderDetailFragment();
            instance.setArguments(args);
            return instance;
        }

        public Builder setOrderId(String orderId) {
            args.putString(ARG_ORDER_ID, orderId);
            return this;
        }

        public Builder setModuleId(int moduleId) {
            args.putInt(ARG_MODULE_ID, moduleId);
            return this;
        }
    }

    /**
     * Copies only the keys that are present: a null bundle or a missing key leaves orderId or
     * moduleId at the value the parent class gave it. For example, a fragment built without
     * setModuleId keeps the parent's moduleId.
     */
    private void readArguments() {
        final Bundle args = getArguments();

        if (args != null) {
            if (args.containsKey(ARG_ORDER_ID)) {
                orderId = args.getString(ARG_ORDER_ID);
            }

            if (args.containsKey(ARG_MODULE_ID)) {
                moduleId = args.getInt(ARG_MODULE_ID);
            }
        }
    }

    /**
     * Reached through the notifier fired in onViewCreated; finder is this fragment, so each lookup
     * goes through findViewById on rootView. Each field is bound by view id, and the id decides
     * what the field shows, whatever the field name says: dateText is the company-address view and
     * totalText is the supplier-name view. setupRefresh and setupViews run only after all fields
     * are bound.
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
        scrollView = (NestedScrollView) finder.findViewById(R.id.nsvContent_FOD);
        orderNumberHeader = (TextView) finder.findViewById(R.id.tvTitleOrder_FOD);
        statusText = (TextView) finder.findViewById(R.id.tvOrderStatus_FOD);
        customerText = (TextView) finder.findViewById(R.id.tvCompanyName_FOD);
        dateText = (TextView) finder.findViewById(R.id.tvCompanyAddress_FOD);
        orderNumberText = (TextView) finder.findViewById(R.id.tvOrderName_FOD);
        totalText = (TextView) finder.findViewById(R.id.tvSupplierName_FOD);
        taxText = (TextView) finder.findViewById(R.id.tvSupplierAddress_FOD);
        discountText = (TextView) finder.findViewById(R.id.tvExpectedDate_FOD);
        subtotalText = (TextView) finder.findViewById(R.id.tvOrderDate_FOD);
        notesRecycler = (RecyclerView) finder.findViewById(R.id.rvProductList_FOD);
        shippingText = (TextView) finder.findViewById(R.id.tvSubTotal_FOD);
        commentText = (TextView) finder.findViewById(R.id.tvDiscount_FOD);
        commentTitle = (TextView) finder.findViewById(R.id.tvDiscountTitle_FOD);
        deliveryText = (TextView) finder.findViewById(R.id.tvTaxes_FOD);
        paymentText = (TextView) finder.findViewById(R.id.tvTotal_FOD);
        deliveryDateText = (TextView) finder.findViewById(R.id.tvPrepaid_FOD);
        deliveryDateLabel = (TextView) finder.findViewById(R.id.tvPrepaidTitle_FOD);
        notesText = (TextView) finder.findViewById(R.id.tvNameBeneficiary_FOD);
        contactText = (TextView) finder.findViewById(R.id.tvBank_FOD);
        emailText = (TextView) finder.findViewById(R.id.tvBankAddress_FOD);
        phoneText = (TextView) finder.findViewById(R.id.tvBankIBAN_FOD);
        addressText = (TextView) finder.findViewById(R.id.tvSwiftCode_FOD);
        cityText = (TextView) finder.findViewById(R.id.tvOwnerName_FOD);
        countryText = (TextView) finder.findViewById(R.id.tvOwnerSite_FOD);
        zipText = (TextView) finder.findViewById(R.id.tvOwnerEmail_FOD);
        referenceText = (TextView) finder.findViewById(R.id.tvAdvice_FOD);
        attachmentsEmptyView = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FOD);
        attachmentsRecycler = (RecyclerView) finder.findViewById(R.id.rvAttachments_FOD);
        historyContainer = (FrameLayout) finder.findViewById(R.id.btnHistory);
        arrowIcon = (ImageView) finder.findViewById(R.id.ivIconArrow);
        itemsRecycler = (RecyclerView) finder.findViewById(R.id.rvHistory);

        setupRefresh();
        setupViews();
    }

    /**
     * Any id not in the inflated layout, and any call made while rootView is null, gives null
     * rather than throwing.
     */
    @Override
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this fragment's notifier while initializing, then restore the previous one
        final OnViewChangedNotifier oldFinder = OnViewChangedNotifier.replaceNotifier(viewDelegate);
        initialize(savedInstanceState);
        // super.onCreate runs after initialize, so the parent sees the arguments and adapters
        // already set; the previous notifier is put back afterwards so other fragments keep their
        // own.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(oldFinder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The parent inflates the layout; keeping its root here lets findViewById work when
        // onViewCreated fires the notifier.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // View references are cleared after the parent tears the view down, so the fragment keeps
        // no detached views. The adapters created in onCreate are kept, and onViewChanged rebinds
        // every view when the view is created again.
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        scrollView = null;
        orderNumberHeader = null;
        statusText = null;
        customerText = null;
        dateText = null;
        orderNumberText = null;
        totalText = null;
        taxText = null;
        discountText = null;
        subtotalText = null;
        notesRecycler = null;
        shippingText = null;
        commentText = null;
        commentTitle = null;
        deliveryText = null;
        paymentText = null;
        deliveryDateText = null;
        deliveryDateLabel = null;
        notesText = null;
        contactText = null;
        emailText = null;
        phoneText = null;
        addressText = null;
        cityText = null;
        countryText = null;
        zipText = null;
        referenceText = null;
        attachmentsEmptyView = null;
        attachmentsRecycler = null;
        historyContainer = null;
        arrowIcon = null;
        itemsRecycler = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fired after super.onViewCreated, when rootView is already set, so the lookups in
        // onViewChanged find the inflated views.
        viewDelegate.notifyViewChanged(this);
    }
}
