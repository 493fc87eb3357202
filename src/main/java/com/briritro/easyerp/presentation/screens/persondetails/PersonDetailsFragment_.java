/*
 * Subclass that does the setup PersonDetailsFragment relies on. onCreate makes its own notifier
 * current, fills resources, the argument, services and adapters, and only then lets the base class
 * create. onCreateView keeps the inflated root. onViewCreated asks the notifier to call
 * onViewChanged, which finds every view through this fragment's findViewById and then runs the
 * base setup methods. onDestroyView releases them again. The order is fixed: fields before
 * super.onCreate, root before binding, binding before setupRefresh and setupViews.
 */
package com.briritro.easyerp.presentation.screens.persondetails;

import android.content.res.Resources;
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

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.repositories.PersonProvider;
import com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityLeadCreator;
import com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds the layout views of PersonDetailsFragment into its fields, and sets up resources,
 * arguments and adapters before the base class's onCreate runs.
 */
public final class PersonDetailsFragment_ extends PersonDetailsFragment implements HasViews, OnViewChangedListener {
    /**
     * Bundle key for the person id; Builder writes the same literal and readArguments reads this
     * constant.
     */
    public static final String PERSON_ID_ARG = "personID";
    /**
     * Per-instance notifier; the listener registered on it is this fragment, so notifyViewChanged
     * in onViewCreated reaches onViewChanged here.
     */
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();
    /**
     * Root view returned by the base onCreateView; null before creation and after onDestroyView,
     * which is what findViewById checks.
     */
    private View rootView;

    /**
     * Build through this so the instance is this subclass, which does the view binding and field
     * setup.
     */
    public static class Builder extends FragmentBuilder<Builder, PersonDetailsFragment> {
        /**
         * Only the id is put into args; a fragment built without calling this keeps personId
         * unchanged, because readArguments skips a missing key.
         */
        public Builder withPersonId(String personId) {
            // This literal must stay equal to PERSON_ID_ARG, the key readArguments looks up.
            args.putString("personID", personId);
            return this;
        }

        @Override
        public PersonDetailsFragment build() {
            PersonDetailsFragment_ fragment = new PersonDetailsFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Each call returns a new Builder, so ids set on one builder do not leak into another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs before super.onCreate, so every field set here already exists when the base class
     * initializes. readArguments must precede loadData so personId is set when loading starts.
     */
    private void buildComponent(Bundle savedInstanceState) {
        // getActivity is non-null here because a fragment is attached before onCreate runs; the
        // whole method depends on that.
        Resources resources = getActivity().getResources();
        // The listener lands on viewHelper, because onCreate swaps it in as the current
        // notifier before this runs.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        // Read from resources, so the text shown for empty values follows the current locale.
        this.emptyValue = resources.getString(R.string.err_not_specified);
        // Both refresh colors come from the theme's primary colors and are assigned long before
        // onViewChanged calls setupRefresh.
        this.refreshColor1 = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        this.refreshColor2 = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        readArguments();
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE, which is why the result can
        // be cast to InputMethodManager.
        this.inputMethodManager = (InputMethodManager) getActivity().getSystemService("input_method");
        // The repository, the history animator and the three adapters are all created against the
        // current activity on every onCreate.
        this.personsRepository = PersonProvider.create(getActivity());
        this.historyAdapter = LeadHistoryCreator.getInstance(getActivity());
        this.historyHelper = DefaultExpandCollapseAnimator.create(getActivity());
        this.opportunitiesAdapter = OpportunityLeadCreator.getInstance(getActivity());
        this.attachmentsAdapter = ContextAttachmentItemAdapter.create(getActivity());
        // The adapters are created above, so setupAdapters finds them non-null.
        setupFragment();
        // Runs last, after personId, the repository and all adapters are assigned, so loading
        // starts with everything it reads already in place.
        loadData();
    }

    /**
     * Reads only PERSON_ID_ARG; any other argument in the bundle is ignored.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        // With no arguments or no personID key, personId keeps whatever value it already had.
        if (arguments != null && arguments.containsKey(PERSON_ID_ARG)) {
            this.personId = arguments.getString(PERSON_ID_ARG);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Route view-change listener registration to this fragment's notifier while it initializes
        OnViewChangedNotifier oldNotifier = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        buildComponent(savedInstanceState);
        // The base onCreate runs while viewHelper is still the current notifier, so any listener
        // it registers also lands on this fragment's helper.
        super.onCreate(savedInstanceState);
        // Restores the previous notifier so registrations made after this fragment's setup do not
        // land on its helper.
        OnViewChangedNotifier.replaceNotifier(oldNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the root so findViewById can search it; it is set before onViewCreated triggers
        // the binding.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the base setup, which fills every view field.
        this.viewHelper.notifyViewChanged((HasViews) this);
    }

    @Override
    public void onDestroyView() {
        // Clears the root and every bound view so the fragment holds no views after its view is
        // destroyed. Any newly bound field needs clearing here too.
        super.onDestroyView();
        this.rootView = null;
        // Fields are nulled in the same order onViewChanged binds them, so a field added to one
        // list can be matched against the other.
        this.refreshLayout = null;
        this.errorView = null;
        this.errorImage = null;
        this.errorText = null;
        this.retryButton = null;
        this.loadingProgress = null;
        this.bottomProgress = null;
        this.scrollView = null;
        this.photoImage = null;
        this.titleLabel = null;
        this.jobPositionLabel = null;
        this.emailField = null;
        this.skypeField = null;
        this.phoneField = null;
        this.linkedInField = null;
        this.mobileField = null;
        this.facebookField = null;
        this.dateOfBirthField = null;
        this.skypeIcon = null;
        this.linkedInIcon = null;
        this.facebookIcon = null;
        this.emailIcon = null;
        this.salesPurchasesSection = null;
        this.customerCheckBox = null;
        this.supplierCheckBox = null;
        this.salesTeamField = null;
        this.salesReferenceField = null;
        this.salesPersonField = null;
        this.salesLanguageField = null;
        this.salesImplementedByField = null;
        this.billingStreetField = null;
        this.billingStateField = null;
        this.billingCityField = null;
        this.billingCountryField = null;
        this.billingZipcodeField = null;
        this.shippingFullNameField = null;
        this.shippingStateField = null;
        this.shippingStreetField = null;
        this.shippingCityField = null;
        this.shippingCountryField = null;
        this.shippingZipcodeField = null;
        this.companySection = null;
        this.companyImage = null;
        this.websiteLink = null;
        this.companyNameLabel = null;
        this.companyNameField = null;
        this.companyStateField = null;
        this.companyStreetField = null;
        this.companyZipcodeField = null;
        this.companyCityField = null;
        this.companyCountryField = null;
        this.companyPhoneField = null;
        this.companyEmailField = null;
        this.attachmentsList = null;
        this.historyContainer = null;
        this.expandIcon = null;
        this.opportunitiesList = null;
        this.historyList = null;
        this.salesPurchasesEmptyLabel = null;
        this.opportunitiesEmptyLabel = null;
        this.companyEmptyLabel = null;
        this.attachmentsEmptyLabel = null;
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since there is no root to
        // search then.
        return this.rootView == null ? null : this.rootView.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each cast throws ClassCastException if the layout gives a different view type, and an id
        // absent from the layout leaves the field null.
        this.refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        // errorView keeps the plain View type, so any view type in the layout is accepted for it
        // without a cast.
        this.errorView = finder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        this.scrollView = (NestedScrollView) finder.findViewById(R.id.nsvContent_FPD);
        this.photoImage = (ImageView) finder.findViewById(R.id.ivPersonAvatar_FPD);
        this.titleLabel = (TextView) finder.findViewById(R.id.tvPersonName_FPD);
        this.jobPositionLabel = (TextView) finder.findViewById(R.id.tvJobPosition_FPD);
        this.emailField = (EditText) finder.findViewById(R.id.etEmail_FPD);
        this.skypeField = (EditText) finder.findViewById(R.id.etSkype_FPD);
        this.phoneField = (EditText) finder.findViewById(R.id.etPhone_FPD);
        this.linkedInField = (EditText) finder.findViewById(R.id.etLinkedIn_FPD);
        this.mobileField = (EditText) finder.findViewById(R.id.etMobile_FPD);
        this.facebookField = (EditText) finder.findViewById(R.id.etFacebook_FPD);
        this.dateOfBirthField = (EditText) finder.findViewById(R.id.etDateOfBirth_FPD);
        this.skypeIcon = (ImageView) finder.findViewById(R.id.ivSkype_FPD);
        this.linkedInIcon = (ImageView) finder.findViewById(R.id.ivLinkedIn_FPD);
        this.facebookIcon = (ImageView) finder.findViewById(R.id.ivFacebook_FPD);
        this.emailIcon = (ImageView) finder.findViewById(R.id.ivEmail_FPD);
        this.salesPurchasesSection = (LinearLayout) finder.findViewById(R.id.llContainerSalesPurchases_FPD);
        this.customerCheckBox = (CheckBox) finder.findViewById(R.id.cbIsCustomer_FPD);
        this.supplierCheckBox = (CheckBox) finder.findViewById(R.id.cbIsSupplier_FPD);
        this.salesTeamField = (EditText) finder.findViewById(R.id.etSalesTeam_FPD);
        this.salesReferenceField = (EditText) finder.findViewById(R.id.etSalesReference_FPD);
        this.salesPersonField = (EditText) finder.findViewById(R.id.etSalesPerson_FPD);
        this.salesLanguageField = (EditText) finder.findViewById(R.id.etSalesLanguage_FPD);
        this.salesImplementedByField = (EditText) finder.findViewById(R.id.etSalesImplementedBy_FPD);
        this.billingStreetField = (EditText) finder.findViewById(R.id.etBillingStreet_FPD);
        this.billingStateField = (EditText) finder.findViewById(R.id.etBillingState_FPD);
        this.billingCityField = (EditText) finder.findViewById(R.id.etBillingCity_FPD);
        this.billingCountryField = (EditText) finder.findViewById(R.id.etBillingCountry_FPD);
        this.billingZipcodeField = (EditText) finder.findViewById(R.id.etBillingZipcode_FPD);
        this.shippingFullNameField = (EditText) finder.findViewById(R.id.etShippingFullName_FPD);
        this.shippingStateField = (EditText) finder.findViewById(R.id.etShippingState_FPD);
        this.shippingStreetField = (EditText) finder.findViewById(R.id.etShippingStreet_FPD);
        this.shippingCityField = (EditText) finder.findViewById(R.id.etShippingCity_FPD);
        this.shippingCountryField = (EditText) finder.findViewById(R.id.etShippingCountry_FPD);
        this.shippingZipcodeField = (EditText) finder.findViewById(R.id.etShippingZipcode_FPD);
        this.companySection = (LinearLayout) finder.findViewById(R.id.llCompanyContainer_FPD);
        this.companyImage = (ImageView) finder.findViewById(R.id.ivCompanyImage_FPD);
        this.websiteLink = (TextView) finder.findViewById(R.id.tvCompanyTitleUrl_FPD);
        this.companyNameLabel = (TextView) finder.findViewById(R.id.tvCompanyName_FPD);
        this.companyNameField = (EditText) finder.findViewById(R.id.etCompanyName_FPD);
        this.companyStateField = (EditText) finder.findViewById(R.id.etCompanyState_FPD);
        this.companyStreetField = (EditText) finder.findViewById(R.id.etCompanyStreet_FPD);
        this.companyZipcodeField = (EditText) finder.findViewById(R.id.etCompanyZipcode_FPD);
        this.companyCityField = (EditText) finder.findViewById(R.id.etCompanyCity_FPD);
        this.companyCountryField = (EditText) finder.findViewById(R.id.etCompanyCountry_FPD);
        this.companyPhoneField = (EditText) finder.findViewById(R.id.etCompanyPhone_FPD);
        this.companyEmailField = (EditText) finder.findViewById(R.id.etCompanyEmail_FPD);
        this.attachmentsList = (RecyclerView) finder.findViewById(R.id.rvAttachments_FPD);
        // The history toggle is bound from the btnHistory id as a FrameLayout, so the layout must
        // declare that id with a FrameLayout-compatible view.
        this.historyContainer = (FrameLayout) finder.findViewById(R.id.btnHistory);
        this.expandIcon = (ImageView) finder.findViewById(R.id.ivIconArrow);
        this.opportunitiesList = (RecyclerView) finder.findViewById(R.id.rvLeadsAndOpportunities_FPD);
        this.historyList = (RecyclerView) finder.findViewById(R.id.rvHistory);
        this.salesPurchasesEmptyLabel = (TextView) finder.findViewById(R.id.tvEmptySalesANdPurchases_FPD);
        this.opportunitiesEmptyLabel = (TextView) finder.findViewById(R.id.tvEmptyLeadsAndOpportunities_FPD);
        this.companyEmptyLabel = (TextView) finder.findViewById(R.id.tvEmptyCompany_FPD);
        this.attachmentsEmptyLabel = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FPD);
        // These run only after every field above is bound, because they read those views.
        setupRefresh();
        setupViews();
    }
}
