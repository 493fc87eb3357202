/*
 * Subclass of CompanyDetailsFragment that wires it through the AndroidAnnotations notifier.
 * onCreate swaps in a per-instance notifier. init_ then registers the fragment, reads the company
 * id argument, creates helpers and adapters from the host activity, and starts setup and loading.
 * Later, onViewCreated triggers onViewChanged, which looks up every view by id inside rootView and
 * runs the base setup for the refresh layout and the views. onDestroyView drops the view
 * references so the next view cycle binds fresh ones. Callers obtain an instance with its
 * arguments set through the nested builder.
 */
package com.briritro.easyerp.presentation.screens.company.details;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.domain.crm.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.ContactItemCreator;
import com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityLeadCreator;
import com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of CompanyDetailsFragment that binds its view fields, dependencies and arguments.
 * newInstance() and the builder always create this type, so this wiring is always applied.
 */
public final class CompanyDetailsFragment_ extends CompanyDetailsFragment implements HasViews, OnViewChangedListener {

    /**
     * Argument key shared by setCompanyId in the builder and by readArguments; both must use the
     * same string.
     */
    public static final String COMPANY_ID_KEY = "companyID";

    /**
     * Root returned by super.onCreateView. findViewById searches only inside it, and it is null
     * before the view exists and after onDestroyView.
     */
    private View rootView;

    /**
     * Per-fragment notifier. It collects this fragment as a listener during onCreate and fires
     * once the view exists, in onViewCreated.
     */
    private final OnViewChangedNotifier presenterHelper = new OnViewChangedNotifier();

    /**
     * Runs inside onCreate while presenterHelper is the current notifier, so the registration
     * below lands on this fragment's notifier. Arguments and dependencies are all assigned before
     * setupFragment() and loadData() run.
     */
    private void init_(Bundle savedInstanceState) {
        // The cast selects the listener overload. This fragment's onViewChanged is later called
        // with itself as the HasViews source.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        final android.app.Activity activity = getActivity();
        // onCreate runs after the fragment is attached, so getActivity() returns the host here.
        refreshColor1 = ContextCompat.getColor(activity, com.briritro.easyerp.R.color.colorPrimary);
        refreshColor2 = ContextCompat.getColor(activity, com.briritro.easyerp.R.color.colorPrimaryDark);
        // Arguments are read before the dependencies and before loadData, so loadData sees the
        // companyId set by the builder.
        readArguments();
        // Within this one onCreate call, this is the same host activity, and every helper below is
        // built from it.
        final android.app.Activity activity2 = getActivity();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = (InputMethodManager) activity2.getSystemService("input_method");
        // These are obtained again on every onCreate, so a recreated fragment asks the new
        // activity for its helpers.
        historyAdapter = LeadHistoryCreator.getInstance(activity2);
        contactsAdapter = ContactItemCreator.getInstance(activity2);
        opportunitiesAdapter = OpportunityLeadCreator.getInstance(activity2);
        dataManager = DataManager.getInstance(activity2);
        // The animator and the attachments adapter use create rather than getInstance. Like the
        // adapters above, both are assigned before setupFragment runs.
        historyAnimator = DefaultExpandCollapseAnimator.create(activity2);
        attachmentsAdapter = ContextAttachmentItemAdapter.create(activity2);
        // setupFragment and loadData run here, before onCreateView. Every view field is still null
        // at this point and is bound only when onViewChanged fires from onViewCreated.
        setupFragment();
        loadData();
    }

    /**
     * Entry point for callers; the builder's build() is the only place in this file that
     * constructs the fragment.
     */
    public static CompanyDetailsFragmentBuilder newInstance() {
        return new CompanyDetailsFragmentBuilder();
    }

    /**
     * If there are no arguments or the key is absent, companyId is left unchanged.
     */
    private void readArguments() {
        // getArguments() is null when the fragment was constructed directly instead of through the
        // builder.
        final Bundle args = getArguments();
        if(args != null && args.containsKey(COMPANY_ID_KEY)) {
            // getString returns the stored value as is, with no trimming or validation.
            companyId = args.getString(COMPANY_ID_KEY);
        }
    }

    /**
     * Called from onViewCreated through the notifier with this fragment as provider, so every
     * lookup goes through findViewById below and searches only the current rootView. An id absent
     * from the layout yields null, and the cast still succeeds, so the failure shows up only when
     * that field is used.
     */
    @Override
    public void onViewChanged(HasViews provider) {
        // These holder ids (refresh layout, error block, progress bars) have no screen suffix; the
        // invoice details fragment looks up the same ids.
        refreshLayout = (SwipeRefreshLayout) provider.findViewById(com.briritro.easyerp.R.id.srlHolderRefresh);
        // errorView is kept as a plain View, so any view type may carry this id.
        errorView = provider.findViewById(com.briritro.easyerp.R.id.llHolderError);
        errorImage = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivHolderIcon);
        errorText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvHolderMessage);
        retryButton = (Button) provider.findViewById(com.briritro.easyerp.R.id.btnHolderTry);
        loadingProgress = (ProgressBar) provider.findViewById(com.briritro.easyerp.R.id.pbHolderProgress);
        bottomProgress = (ProgressBar) provider.findViewById(com.briritro.easyerp.R.id.pbProgressBottom);
        scrollView = (NestedScrollView) provider.findViewById(com.briritro.easyerp.R.id.nsvContent_FCD);
        avatarImage = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivCompanyAvatar_FCD);
        companyNameText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvCompanyName_FCD);
        websiteText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvCompanyWebsite_FCD);
        // Ids are used exactly as declared in R, including those ending in _FPD or _FDC; the
        // layout must declare them under those names.
        emailText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmail_FPD);
        facebookIcon = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivCompanyFb_FCD);
        linkedInIcon = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivCompanyLinkedIn_FCD);
        skypeIcon = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivCompanySkype_FCD);
        emailIcon = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivCompanyEmail_FCD);
        assignedToInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etAssignedTo_FCD);
        linkedInInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etLinkedIn_FCD);
        facebookInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etFacebook_FCD);
        phoneInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etPhone_FCD);
        mobileInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etMobile_FCD);
        billingStreetInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etBillingStreet_FCD);
        billingCityInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etBillingCity_FCD);
        billingStateInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etBillingState_FCD);
        billingZipInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etBillingZip_FCD);
        billingCountryInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etBillingCountry_FCD);
        shippingNameInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingFullname_FCD);
        shippingStreetInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingStreet_FCD);
        shippingCityInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingCity_FCD);
        shippingStateInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingState_FCD);
        shippingZipInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingZip_FCD);
        shippingCountryInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etShippingCountry_FCD);
        referenceInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etReference_FCD);
        // The customer and supplier flags are CheckBox widgets, unlike the EditText inputs around
        // them. Changing their type in the layout makes these casts throw ClassCastException.
        customerCheckBox = (CheckBox) provider.findViewById(com.briritro.easyerp.R.id.cbIsCustomer_FCD);
        supplierCheckBox = (CheckBox) provider.findViewById(com.briritro.easyerp.R.id.cbIsSupplier_FCD);
        salesTeamInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etSalesTeam_FCD);
        salesPersonInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etSalesPerson_FCD);
        implementedByInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etImplementedBy_FCD);
        languageInput = (EditText) provider.findViewById(com.briritro.easyerp.R.id.etLanguage_FCD);
        // The recycler views are found here, while their adapters already exist from init_, which
        // ran during onCreate before any view existed.
        contactsRecycler = (RecyclerView) provider.findViewById(com.briritro.easyerp.R.id.rvContacts_FCD);
        opportunitiesRecycler = (RecyclerView) provider.findViewById(com.briritro.easyerp.R.id.rvLeadsAndOpportunities_FCD);
        // These three history ids also have no screen suffix and are shared with the invoice
        // details layout lookups.
        historyButton = (FrameLayout) provider.findViewById(com.briritro.easyerp.R.id.btnHistory);
        historyArrow = (ImageView) provider.findViewById(com.briritro.easyerp.R.id.ivIconArrow);
        historyRecycler = (RecyclerView) provider.findViewById(com.briritro.easyerp.R.id.rvHistory);
        attachmentsRecycler = (RecyclerView) provider.findViewById(com.briritro.easyerp.R.id.rvAttachments_FCD);
        billingAddressContainer = (LinearLayout) provider.findViewById(com.briritro.easyerp.R.id.llContainerBillingAddress_FCD);
        shippingAddressContainer = (LinearLayout) provider.findViewById(com.briritro.easyerp.R.id.llContainerShippingAddress_FDC);
        salesPurchasesContainer = (LinearLayout) provider.findViewById(com.briritro.easyerp.R.id.llContainerSalesPurchases_FPD);
        contactsContainer = (FrameLayout) provider.findViewById(com.briritro.easyerp.R.id.flContainerContacts_FCD);
        opportunitiesContainer = (FrameLayout) provider.findViewById(com.briritro.easyerp.R.id.flContainerLeadsAndOpportunities_FCD);
        attachmentsContainer = (FrameLayout) provider.findViewById(com.briritro.easyerp.R.id.flContainerAttachments_FCD);
        billingAddressEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptyBillingAddress_FPD);
        shippingAddressEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptyShippingAddress_FPD);
        salesPurchasesEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptySalesAndPurchases_FPD);
        contactsEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptyContacts_FPD);
        opportunitiesEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptyLeadsAndOpportunities_FCD);
        attachmentsEmptyText = (TextView) provider.findViewById(com.briritro.easyerp.R.id.tvEmptyAttachments_FCD);
        // setupRefresh runs before setupViews, and both read fields assigned above, so moving
        // either call up leaves some field null.
        setupRefresh();
        setupViews();
    }

    @Override
    public View findViewById(int id) {
        // Returning null instead of throwing means lookups made before onCreateView or after
        // onDestroyView quietly produce null fields.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Route view change notifications to this fragment's notifier while injecting
        final OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(presenterHelper);
        init_(savedInstanceState);
        // Runs after buildComponent, so base-class onCreate code already sees the injected fields.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so that listeners registered elsewhere afterwards are not
        // captured by this fragment.
        OnViewChangedNotifier.replaceNotifier(old);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated by the base class; only the reference is kept here for
        // findViewById.
        View result = super.onCreateView(inflater, container, savedInstanceState);
        // If the base class returns null, rootView stays null and every lookup in onViewChanged
        // yields null.
        rootView = result;
        // The framework later passes this same view object to onViewCreated.
        return result;
    }

    /**
     * Clears every view reference after the base teardown, because the fragment can outlive its
     * view hierarchy. onViewChanged binds them again for the next view. Any view field added there
     * needs a matching reset here.
     */
    @Override public void onDestroyView() {
        // The base teardown runs while the references are still set, so base-class code in
        // onDestroyView can still reach the views.
        super.onDestroyView();
        // With rootView null, findViewById returns null until the next onCreateView sets it again.
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        scrollView = null;
        avatarImage = null;
        companyNameText = null;
        websiteText = null;
        emailText = null;
        facebookIcon = null;
        linkedInIcon = null;
        skypeIcon = null;
        emailIcon = null;
        assignedToInput = null;
        linkedInInput = null;
        facebookInput = null;
        phoneInput = null;
        mobileInput = null;
        billingStreetInput = null;
        billingCityInput = null;
        billingStateInput = null;
        billingZipInput = null;
        billingCountryInput = null;
        shippingNameInput = null;
        shippingStreetInput = null;
        shippingCityInput = null;
        shippingStateInput = null;
        shippingZipInput = null;
        shippingCountryInput = null;
        referenceInput = null;
        customerCheckBox = null;
        supplierCheckBox = null;
        salesTeamInput = null;
        salesPersonInput = null;
        implementedByInput = null;
        languageInput = null;
        contactsRecycler = null;
        opportunitiesRecycler = null;
        historyButton = null;
        historyArrow = null;
        historyRecycler = null;
        attachmentsRecycler = null;
        billingAddressContainer = null;
        shippingAddressContainer = null;
        salesPurchasesContainer = null;
        contactsContainer = null;
        opportunitiesContainer = null;
        attachmentsContainer = null;
        billingAddressEmptyText = null;
        shippingAddressEmptyText = null;
        salesPurchasesEmptyText = null;
        contactsEmptyText = null;
        opportunitiesEmptyText = null;
        attachmentsEmptyText = null;
    }

    /**
     * Fires the listeners registered in onCreate only after the base class has handled the new
     * view. By then onCreateView has set rootView, so the ids resolve.
     */
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast selects the HasViews overload. The listener registered in init_ receives this
        // fragment as the provider, so onViewChanged runs once per created view.
        presenterHelper.notifyViewChanged((HasViews) this);
    }

    /**
     * Builder returned by newInstance(); build() always yields a CompanyDetailsFragment_ with the
     * collected arguments.
     */
    public  static class CompanyDetailsFragmentBuilder extends FragmentBuilder {

        /**
         * Each call creates a new instance and hands it the builder's args Bundle object.
         */
        public CompanyDetailsFragment build() {
            final CompanyDetailsFragment fragment_ = new CompanyDetailsFragment_();
            // Android rejects setArguments once the fragment's state has been saved, so this must
            // happen before the fragment is added.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the id under COMPANY_ID_KEY. Without this call, readArguments finds no key and
         * leaves companyId unchanged.
         */
        public CompanyDetailsFragmentBuilder setCompanyId(String value) {
            // Passing null still stores the key, so readArguments then sets companyId to null.
            args.putString(CompanyDetailsFragment_.COMPANY_ID_KEY, value);
            return this;
        }
    }
}
