/*
 * Hosts the lead detail screen's views and wires them in the order that the Android fragment
 * lifecycle and the annotation view-binding helpers need. onCreate makes this fragment's own
 * notifier current while setUp registers the fragment as its listener, reads the lead id from the
 * arguments, builds helper services and calls the base class's setupFragment and loadData.
 * onCreateView keeps the inflated root so findViewById can search it. onViewCreated then notifies
 * the listener, which binds every view field and sets up refreshing and the lists. onDestroyView
 * drops those view references again, and Builder creates instances that carry the lead id in their
 * arguments.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ismaeltoe.FlowLayout;
import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.prefs.PreferencesHelper;
import com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator;
import com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LeadDetailFragment extends BaseLeadDetailsFragment implements HasViews, OnViewChangedListener {
    public static final String LEAD_ID = "leadId";
    private View rootView;
    private final OnViewChangedNotifier binder;

    /**
     * The notifier is created once per fragment and later receives the listener that setUp
     * registers.
     */
    public LeadDetailFragment() {
        super();
        this.binder = new OnViewChangedNotifier();
    }

    /**
     * Must run while binder is the current notifier (see onCreate); otherwise the registration
     * would go to whatever notifier is current and onViewChanged would never be called for this
     * fragment. The lead id is read before the services are built, so it is already set when
     * setupFragment and loadData run.
     */
    private void setUp(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);

        // Colors and services come from the attached activity, which exists by the time onCreate
        // runs.
        primaryColor = ContextCompat.getColor(getActivity(), R.color.colorPrimary);
        primaryDarkColor = ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark);

        readArguments();

        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        preferences = PreferencesHelper.create(getActivity());
        historyCreator = LeadHistoryCreator.getInstance(getActivity());
        dataService = com.briritro.easyerp.domain.services.DataServiceProvider.getInstance(getActivity());
        expandCollapseAnimator = DefaultExpandCollapseAnimator.create(getActivity());
        attachmentAdapter = ContextAttachmentItemAdapter.create(getActivity());

        setupFragment();
        loadData();
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * With no arguments or no LEAD_ID key, leadId is left as it was. Builder.withLeadId is the way
     * this key gets set.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(LEAD_ID)) {
                leadId = args.getString(LEAD_ID);
            }
        }
    }

    /**
     * Runs from binder.notifyViewChanged in onViewCreated, so every lookup goes through
     * findViewById on the root saved by onCreateView; an id absent from the layout leaves its
     * field null. setupRefresh and setupRecyclerViews are called last so every field they may use
     * is already bound.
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

        mainContent = (LinearLayout) finder.findViewById(R.id.llMainContent_FLD);
        contentScrollView = (NestedScrollView) finder.findViewById(R.id.nsvContent_FLD);
        leadNameView = (TextView) finder.findViewById(R.id.tvNameLead_FLD);
        currentStatusView = (TextView) finder.findViewById(R.id.tvCurrentStatus_FLD);
        closeDateView = (TextView) finder.findViewById(R.id.tvCloseDate_FLD);
        assignedToView = (TextView) finder.findViewById(R.id.tvAssignedTo_FLD);
        priorityView = (TextView) finder.findViewById(R.id.tvPriority_FLD);
        sourceView = (TextView) finder.findViewById(R.id.tvSource_FLD);
        tagsLayout = (FlowLayout) finder.findViewById(R.id.flowLayoutTags_FLD);
        personNameView = (TextView) finder.findViewById(R.id.tvPersonName_FLD);
        firstNameView = (TextView) finder.findViewById(R.id.tvFirstName_FLD);
        lastNameView = (TextView) finder.findViewById(R.id.tvLastName_FLD);
        jobPositionView = (TextView) finder.findViewById(R.id.tvJobPosition_FLD);
        dobView = (TextView) finder.findViewById(R.id.tvDob_FLD);
        emailView = (TextView) finder.findViewById(R.id.tvEmail_FLD);
        phoneView = (TextView) finder.findViewById(R.id.tvPhone_FLD);
        skypeView = (TextView) finder.findViewById(R.id.tvSkype_FLD);
        linkedInView = (TextView) finder.findViewById(R.id.tvLinkedIn_FLD);
        facebookView = (TextView) finder.findViewById(R.id.tvFacebook_FLD);
        companyNameView = (TextView) finder.findViewById(R.id.tvCompanyName_FLD);
        companyStreetView = (TextView) finder.findViewById(R.id.tvCompanyStreet_FLD);
        companyCityView = (TextView) finder.findViewById(R.id.tvCompanyCity_FLD);
        companyStateView = (TextView) finder.findViewById(R.id.tvCompanyState_FLD);
        companyZipcodeView = (TextView) finder.findViewById(R.id.tvCompanyZipcode_FLD);
        companyCountryView = (TextView) finder.findViewById(R.id.tvCompanyCountry_FLD);
        historyButton = (FrameLayout) finder.findViewById(R.id.btnHistory);
        historyArrowIcon = (ImageView) finder.findViewById(R.id.ivIconArrow);
        historyRecyclerView = (RecyclerView) finder.findViewById(R.id.rvHistory);
        attachmentsRecyclerView = (RecyclerView) finder.findViewById(R.id.rvAttachments_FLD);
        emptyContactsView = (TextView) finder.findViewById(R.id.tvEmptyContacts_FLD);
        emptyCompanyView = (TextView) finder.findViewById(R.id.tvEmptyCompany_FLD);
        emptyAttachmentsView = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FLD);
        contactsContainer = (LinearLayout) finder.findViewById(R.id.llContainerContacts_FLD);
        companyInfoContainer = (LinearLayout) finder.findViewById(R.id.llContainerCompanyInfo_FLD);

        setupRefresh();
        setupRecyclerViews();
    }

    /**
     * Returns null before onCreateView stores the root and after onDestroyView clears it, so
     * binding outside that window yields null fields.
     */
    @Override
    public View findViewById(int id) {
        if (rootView == null) {
            return null;
        } else {
            return rootView.findViewById(id);
        }
    }

    /**
     * setUp runs before super.onCreate, so the base class's onCreate sees the fields setUp
     * assigned. The previous notifier is restored afterwards, so registrations made elsewhere
     * later are not captured by this fragment's binder.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during setup go to this fragment's own notifier
        OnViewChangedNotifier old = OnViewChangedNotifier.replaceNotifier(binder);
        setUp(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(old);
    }

    /**
     * The layout itself comes from the base class; only the returned root is kept, for
     * findViewById.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflatedView = super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflatedView;
        return rootView;
    }

    /**
     * The fragment can outlive its view, so the root and every field bound in onViewChanged are
     * set to null; the next onCreateView and onViewCreated bind fresh views. Any view field added
     * to onViewChanged needs clearing here too.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        refreshLayout = null;
        errorView = null;
        errorImage = null;
        errorText = null;
        retryButton = null;
        loadingProgress = null;
        bottomProgress = null;
        mainContent = null;
        contentScrollView = null;
        leadNameView = null;
        currentStatusView = null;
        closeDateView = null;
        assignedToView = null;
        priorityView = null;
        sourceView = null;
        tagsLayout = null;
        personNameView = null;
        firstNameView = null;
        lastNameView = null;
        jobPositionView = null;
        dobView = null;
        emailView = null;
        phoneView = null;
        skypeView = null;
        linkedInView = null;
        facebookView = null;
        companyNameView = null;
        companyStreetView = null;
        companyCityView = null;
        companyStateView = null;
        companyZipcodeView = null;
        companyCountryView = null;
        historyButton = null;
        historyArrowIcon = null;
        historyRecyclerView = null;
        attachmentsRecyclerView = null;
        emptyContactsView = null;
        emptyCompanyView = null;
        emptyAttachmentsView = null;
        contactsContainer = null;
        companyInfoContainer = null;
    }

    /**
     * Notifies only after super.onViewCreated, with the root already stored by onCreateView, so
     * the lookups in onViewChanged find the inflated views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binder.notifyViewChanged(this);
    }

    /**
     * Builds fragments through the annotation helper's argument bundle; for example
     * newBuilder().withLeadId(id).build() returns a LeadDetailFragment whose arguments hold id
     * under LEAD_ID, which readArguments reads back during onCreate.
     */
    public static class Builder extends FragmentBuilder {

        @Override
        public BaseLeadDetailsFragment build() {
            // Returns the concrete fragment typed as its base class; the arguments are attached
            // before it is returned, so they are present when onCreate runs.
            LeadDetailFragment fragment = new LeadDetailFragment();
            fragment.setArguments(args);
            return fragment;
        }

        public Builder withLeadId(String value) {
            args.putString(LEAD_ID, value);
            return this;
        }
    }
}
