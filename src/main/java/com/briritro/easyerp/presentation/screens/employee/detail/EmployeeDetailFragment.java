/*
 * Hosts the employee detail screen on top of BaseScreenFragment and wires its arguments, helpers
 * and views in a fixed order. Builder stores the id under APPLICATION_ID_ARG, and onCreate reads
 * it back while setting up colors, helpers and the presenter. Views are bound in two steps:
 * onCreateView keeps the inflated root, then onViewCreated asks viewBinder to call onViewChanged,
 * which looks up each view through that root. onDestroyView drops the root and each view field
 * that onViewChanged sets, so a later view creation binds fresh views.
 */
package com.briritro.easyerp.presentation.screens.employee.detail;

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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.presentation.helpers.permissions.PermissionsHelper;
import com.briritro.easyerp.presentation.helpers.store.EmployeeStore;
import com.briritro.easyerp.presentation.utils.ValueFormatter;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Binds arguments, beans and views of {@link BaseScreenFragment}.
 */
public final class EmployeeDetailFragment extends BaseScreenFragment implements HasViews, OnViewChangedListener {

    //region Constants
    public static final String APPLICATION_ID_ARG = "applicationID";
    //endregion

    private View rootView;
    /**
     * Notifier that holds this fragment as its listener; onCreate installs it as the current
     * notifier so that registration lands here, and onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    /**
     * Entry point for creating the screen with arguments, as in
     * builder().applicationId(id).build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects arguments in the args bundle inherited from FragmentBuilder and attaches them to a
     * new fragment in build.
     */
    public static class Builder extends FragmentBuilder<Builder, BaseScreenFragment> {

        /**
         * Puts the id under APPLICATION_ID_ARG, where readArguments looks for it; calling it twice
         * keeps the last value.
         */
        public Builder applicationId(final String applicationId){
            args.putString(APPLICATION_ID_ARG, applicationId);
            return this;
        }

        @Override
        public BaseScreenFragment build() {
            // Each call makes a new fragment that carries the builder's current args.
            final EmployeeDetailFragment myFragment = new EmployeeDetailFragment();
            myFragment.setArguments(args);
            return myFragment;
        }
    }

    /**
     * Runs once per onCreate, before super.onCreate. It registers the fragment with whichever
     * notifier is current, which onCreate has just made viewBinder. Colors, arguments and helpers
     * all come through the activity, so an attached activity is needed here. initPresenter and
     * afterInject come last, so they run with applicationId and every helper already set.
     */
    private void initialize(final Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        primaryColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        primaryColorDark = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);
        // readArguments runs before initPresenter, so presenter setup sees the id taken from the
        // bundle.
        readArguments();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        sessionManager = SessionManager.getInstance(getActivity());
        permissionsHelper = PermissionsHelper.getInstance(getActivity());
        employeeStore = EmployeeStore.getInstance(getActivity());
        formatter = ValueFormatter.getInstance();
        initPresenter();
        afterInject();
    }

    /**
     * Copies the id only when the bundle has the key; with no arguments or no key, applicationId
     * keeps whatever value it already had.
     */
    private void readArguments() {
        final Bundle args = getArguments();

        if (args != null && args.containsKey(APPLICATION_ID_ARG)){
            applicationId = args.getString(APPLICATION_ID_ARG);
        }
    }

    /**
     * Called through viewBinder after onViewCreated. Looks up each view by id in the root view and
     * casts it to its expected widget type, so a layout that uses another widget type for an id
     * throws ClassCastException, and a missing id leaves that field null.
     */
    @Override
    public void onViewChanged(final HasViews finder) {
        refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        errorLayout = finder.findViewById(R.id.llHolderError);
        errorIcon = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        errorMessage = (TextView) finder.findViewById(R.id.tvHolderMessage);
        tryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        progressBar = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        bottomProgressBar = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        contentScroll = (NestedScrollView) finder.findViewById(R.id.nsvContent_FAD);
        avatarImage = (ImageView) finder.findViewById(R.id.ivApplicationAvatar_FAD);
        applicationName = (TextView) finder.findViewById(R.id.tvApplicationName_FAD);
        headerDepartment = (TextView) finder.findViewById(R.id.tvHeaderDepartment_FAD);
        headerJobPosition = (TextView) finder.findViewById(R.id.tvHeaderJobPosition_FAD);
        facebookIcon = (ImageView) finder.findViewById(R.id.ivFacebook_FAD);
        linkedInIcon = (ImageView) finder.findViewById(R.id.ivLinkedIn_FAD);
        skypeIcon = (ImageView) finder.findViewById(R.id.ivSkype_FAD);
        emailIcon = (ImageView) finder.findViewById(R.id.ivEmail_FAD);
        firstNameField = (EditText) finder.findViewById(R.id.etFirstName_FAD);
        lastNameField = (EditText) finder.findViewById(R.id.etLastName_FAD);
        expectedSalaryField = (EditText) finder.findViewById(R.id.etExpectedSalary_FAD);
        proposedSalaryField = (EditText) finder.findViewById(R.id.etProposedSalary_FAD);
        dateOfBirthField = (EditText) finder.findViewById(R.id.etDob_FAD);
        personalMobileField = (EditText) finder.findViewById(R.id.etPersonalMobile_FAD);
        personalEmailField = (EditText) finder.findViewById(R.id.etPersonalEmail_FAD);
        skypeField = (EditText) finder.findViewById(R.id.etSkype_FAD);
        linkedInField = (EditText) finder.findViewById(R.id.etLinkedIn_FAD);
        facebookField = (EditText) finder.findViewById(R.id.etFacebook_FAD);
        workEmailField = (EditText) finder.findViewById(R.id.etWorkEmail_FAD);
        workPhoneField = (EditText) finder.findViewById(R.id.etWorkPhone_FAD);
        sourceField = (EditText) finder.findViewById(R.id.etSource_FAD);
        nextActionDayField = (EditText) finder.findViewById(R.id.etNextActionDay_FAD);
        jobPositionField = (EditText) finder.findViewById(R.id.etJobPosition_FAD);
        departmentField = (EditText) finder.findViewById(R.id.etDepartment_FAD);
        managerField = (EditText) finder.findViewById(R.id.etManager_FAD);
        jobTypeField = (EditText) finder.findViewById(R.id.etJobType_FAD);
        weeklyScheduleField = (EditText) finder.findViewById(R.id.etWeeklySchedule_FAD);
        contractField = (EditText) finder.findViewById(R.id.etContract_FAD);
        scheduledPayField = (EditText) finder.findViewById(R.id.etScheduledPay_FAD);
        stageField = (EditText) finder.findViewById(R.id.etStage_FAD);
        genderField = (EditText) finder.findViewById(R.id.etGender_FAD);
        employmentTypeField = (EditText) finder.findViewById(R.id.etEmploymentType_FAD);
        maritalStatusField = (EditText) finder.findViewById(R.id.etMaritalStatus_FAD);
        nationalityField = (EditText) finder.findViewById(R.id.etNationality_FAD);
        identificationNumberField = (EditText) finder.findViewById(R.id.etIdentificationNumber_FAD);
        passportNumberField = (EditText) finder.findViewById(R.id.etPassportNumber_FAD);
        bankAccountNumberField = (EditText) finder.findViewById(R.id.etBankAccountNumber_FAD);
        otherIdField = (EditText) finder.findViewById(R.id.etOtherID_FAD);
        streetField = (EditText) finder.findViewById(R.id.etStreet_FPD);
        cityField = (EditText) finder.findViewById(R.id.etCity_FPD);
        stateField = (EditText) finder.findViewById(R.id.etState_FPD);
        zipcodeField = (EditText) finder.findViewById(R.id.etZipcode_FPD);
        countryField = (EditText) finder.findViewById(R.id.etCountry_FPD);
        historyButton = (FrameLayout) finder.findViewById(R.id.btnHistory);
        arrowIcon = (ImageView) finder.findViewById(R.id.ivIconArrow);
        attachmentsList = (RecyclerView) finder.findViewById(R.id.rvAttachments_FAD);
        historyList = (RecyclerView) finder.findViewById(R.id.rvHistory);
        personalInfoContainer = (LinearLayout) finder.findViewById(R.id.llContainerPersonalInformation_FAD);
        addressContainer = (LinearLayout) finder.findViewById(R.id.llAddressContainer_FAD);
        emptyPersonalInfoText = (TextView) finder.findViewById(R.id.tvEmptyPersonalInformation_FAD);
        emptyAddressText = (TextView) finder.findViewById(R.id.tvEmptyAddress_FAD);
        emptyAttachmentsText = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FAD);
        // initBaseViews and initViews run only after every field above is assigned, so they can
        // use any of them.
        initBaseViews();
        initViews();
    }



    /**
     * Lookup used by onViewChanged; returns null before onCreateView and after onDestroyView, when
     * there is no root.
     */
    @Override
    public View findViewById(final int viewId) {
        return rootView == null ? null : rootView.findViewById(viewId);
    }

    /**
     * Makes viewBinder the current notifier only for the span of initialize and super.onCreate,
     * then restores the previous one, so registrations made outside this window go to the notifier
     * that was current before.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        final OnViewChangedNotifier tempViewBinder = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(tempViewBinder);
    }

    /**
     * Keeps the view built by the base class as the root for findViewById; it must be set before
     * onViewCreated triggers binding.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        return rootView;
    }

    /**
     * Calls super first, then clears the root and every view field bound in onViewChanged, so the
     * fragment holds no reference to the destroyed view hierarchy while it lives on without a
     * view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        //region Clears views and views bindings
        refreshLayout = null;
        errorLayout = null;
        errorIcon = null;
        errorMessage = null;
        tryButton = null;
        progressBar = null;
        bottomProgressBar = null;
        contentScroll = null;
        avatarImage = null;
        applicationName = null;
        headerDepartment = null;
        headerJobPosition = null;
        facebookIcon = null;
        linkedInIcon = null;
        skypeIcon = null;
        emailIcon = null;
        firstNameField = null;
        lastNameField = null;
        expectedSalaryField = null;
        proposedSalaryField = null;
        dateOfBirthField = null;
        personalMobileField = null;
        personalEmailField = null;
        skypeField = null;
        linkedInField = null;
        facebookField = null;
        workEmailField = null;
        workPhoneField = null;
        sourceField = null;
        nextActionDayField = null;
        jobPositionField = null;
        departmentField = null;
        managerField = null;
        jobTypeField = null;
        weeklyScheduleField = null;
        contractField = null;
        scheduledPayField = null;
        stageField = null;
        genderField = null;
        employmentTypeField = null;
        maritalStatusField = null;
        nationalityField = null;
        identificationNumberField = null;
        passportNumberField = null;
        bankAccountNumberField = null;
        otherIdField = null;
        streetField = null;
        cityField = null;
        stateField = null;
        zipcodeField = null;
        countryField = null;
        historyButton = null;
        arrowIcon = null;
        attachmentsList = null;
        historyList = null;
        personalInfoContainer = null;
        addressContainer = null;
        emptyPersonalInfoText = null;
        emptyAddressText = null;
        emptyAttachmentsText = null;
        //endregion
    }

    /**
     * The base class runs first, then viewBinder calls onViewChanged with this fragment, which
     * reads views from the rootView stored in onCreateView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinder.notifyViewChanged(this);
    }
}
