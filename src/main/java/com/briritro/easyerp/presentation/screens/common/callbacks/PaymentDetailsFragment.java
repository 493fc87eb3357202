/*
 * Concrete payment details fragment that connects the base class to AndroidAnnotations view
 * binding. onCreate installs its own OnViewChangedNotifier and runs init, which reads the
 * arguments, sets up the fragment and calls loadData; it then restores the previous notifier.
 * After the view is created, onViewCreated triggers onViewChanged, which looks up every view by
 * id, sets up refresh and calls applyConfiguration; onDestroyView drops all those references.
 * Instances are made through Builder, which stores the payment and module id in the argument
 * bundle that readArguments reads back.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.payments.Payment;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PaymentDetailsFragment extends BasePaymentDetailsFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Bundle keys shared by Builder, which writes them, and readArguments, which reads them.
     */
    public static final String PAYMENT_ARG = "payment";
    public static final String MODULE_ID_ARG = "moduleId";

    private View rootView;
    /**
     * Per-fragment notifier; onViewCreated notifies only the listeners registered while it was
     * installed during onCreate.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    private void init( final Bundle savedInstanceState ) {
        // Registers with the notifier installed at this moment, which is viewBinder because
        // onCreate replaced the global one just before calling init.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colours for the swipe refresh layout; getActivity must be non-null here, as init runs
        // from onCreate.
        this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // Arguments are read before loadData so that payment and moduleId hold the builder's
        // values when the presenter is created.
        readArguments();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

        setupFragment();
        // Runs before super.onCreate and before any view exists, so the presenter is created while
        // every text view field is still null.
        loadData();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private void readArguments() {
        final Bundle args = getArguments();
        // A missing bundle or missing keys leave payment null and moduleId at 0.
        if (args != null) {
            if (args.containsKey(PAYMENT_ARG)) {
                payment = args.getParcelable(PAYMENT_ARG);
            }
            if (args.containsKey(MODULE_ID_ARG)) {
                moduleId = args.getInt(MODULE_ID_ARG);
            }
        }
    }

    @Override
    public void onViewChanged( final HasViews viewFinder ) {
        // Each lookup goes through findViewById below, which returns null while no root view is
        // set.
        this.refreshLayout = (SwipeRefreshLayout) viewFinder.findViewById(R.id.srlHolderRefresh);
        this.errorView = viewFinder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) viewFinder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) viewFinder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) viewFinder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) viewFinder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) viewFinder.findViewById(R.id.pbProgressBottom);
        this.paymentTitleView = (TextView) viewFinder.findViewById(R.id.tvTitlePayment_FPD);
        this.paymentStatusView = (TextView) viewFinder.findViewById(R.id.tvPaymentStatus_FPD);
        this.companyNameView = (TextView) viewFinder.findViewById(R.id.tvCompanyName_FPD);
        this.companyAddressView = (TextView) viewFinder.findViewById(R.id.tvCompanyAddress_FPD);
        this.paymentNameView = (TextView) viewFinder.findViewById(R.id.tvPaymentName_FPD);
        this.sourceDocumentView = (TextView) viewFinder.findViewById(R.id.tvSourceDocument_FPD);
        this.supplierNameView = (TextView) viewFinder.findViewById(R.id.tvSupplierName_FPD);
        this.supplierAddressView = (TextView) viewFinder.findViewById(R.id.tvSupplierAddress_FPD);
        this.paymentDateView = (TextView) viewFinder.findViewById(R.id.tvPaymentDate_FPD);
        this.bankAccountView = (TextView) viewFinder.findViewById(R.id.tvBankAccount_FPD);
        this.accountView = (TextView) viewFinder.findViewById(R.id.tvAccount_FPD);
        this.amountView = (TextView) viewFinder.findViewById(R.id.tvAmount_FPD);
        this.ownerNameView = (TextView) viewFinder.findViewById(R.id.tvOwnerName_FPD);
        this.ownerSiteView = (TextView) viewFinder.findViewById(R.id.tvOwnerSite_FPD);
        this.ownerEmailView = (TextView) viewFinder.findViewById(R.id.tvOwnerEmail_FPD);
        this.adviceView = (TextView) viewFinder.findViewById(R.id.tvAdvice_FPD);

        // setupRefresh and applyConfiguration run only after all views are bound;
        // applyConfiguration also asks the presenter to show progress.
        setupRefresh();

        applyConfiguration();
    }

    @Override
    public View findViewById( final int id ) {
        // Searches only inside the inflated root; before onCreateView or after onDestroyView it
        // returns null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate( final Bundle savedInstanceState ) {
        // The previous global notifier is kept and put back after init, so only the registration
        // made during init goes to this fragment's viewBinder.
        final OnViewChangedNotifier backup = OnViewChangedNotifier.replaceNotifier(viewBinder);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(backup);
    }

    @Override
    public View onCreateView( final LayoutInflater inflater, final ViewGroup container,
                              final Bundle savedInstanceState ) {
        // The root returned by the base class is kept so findViewById can search it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view releases the destroyed hierarchy while the
        // fragment itself may live on; setters must not be called again until onViewChanged
        // rebinds the views.
        rootView = null;

        this.refreshLayout = null;
        this.errorView = null;
        this.errorImage = null;
        this.errorText = null;
        this.retryButton = null;
        this.loadingProgress = null;
        this.bottomProgress = null;
        this.paymentTitleView = null;
        this.paymentStatusView = null;
        this.companyNameView = null;
        this.companyAddressView = null;
        this.paymentNameView = null;
        this.sourceDocumentView = null;
        this.supplierNameView = null;
        this.supplierAddressView = null;
        this.paymentDateView = null;
        this.bankAccountView = null;
        this.accountView = null;
        this.amountView = null;
        this.ownerNameView = null;
        this.ownerSiteView = null;
        this.ownerEmailView = null;
        this.adviceView = null;
    }

    @Override
    public void onViewCreated( final View view, final Bundle savedInstanceState ) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged on the listeners registered with viewBinder, now that rootView is
        // set and the lookups can succeed.
        viewBinder.notifyViewChanged(this);
    }

    /**
     * Builds the fragment typed as its base class; the values passed to the setters become the
     * fragment's argument bundle.
     */
    public static class Builder extends FragmentBuilder<Builder, BasePaymentDetailsFragment> {

        @Override
        public BasePaymentDetailsFragment build() {
            final PaymentDetailsFragment fragment = new PaymentDetailsFragment();
            // args is the bundle held by FragmentBuilder, filled by setModuleId and setPayment.
            fragment.setArguments(args);
            return fragment;
        }

        public Builder setModuleId( final int moduleId ) {
            args.putInt(MODULE_ID_ARG, moduleId);
            return this;
        }

        public Builder setPayment( final Payment payment ) {
            // Stored as a Parcelable and read back with getParcelable in readArguments.
            args.putParcelable(PAYMENT_ARG, payment);
            return this;
        }
    }
}
