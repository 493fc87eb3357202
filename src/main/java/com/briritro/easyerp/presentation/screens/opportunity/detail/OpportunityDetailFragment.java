/*
 * Builds the opportunity detail screen on top of OpportunityDetailsFragment, filling in its
 * collaborators and view fields. During onCreate it makes its own view-change notifier current,
 * registers itself with it, reads the opportunity id from the arguments, creates adapters,
 * repository and animator, then calls setupFragment and loadData. Once the view exists,
 * onViewCreated fires that notifier, whose callback looks each view up under rootView and then
 * runs setupRefresh and setupViews. onDestroyView clears every bound view, and a nested builder
 * creates instances with the id stored in their arguments.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

import android.os.Bundle;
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

import com.ismaeltoe.FlowLayout;
import com.briritro.easyerp.R;

/**
 * Serves both as the view finder, through findViewById, and as the listener that the notifier
 * calls once views can be looked up.
 */
public final class OpportunityDetailFragment extends OpportunityDetailsFragment implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
    /**
     * The same literal is used in readArguments and in the builder, so all three must change
     * together.
     */
    public static final String OPPORTUNITY_ID_ARG = "opportunityID";
    /**
     * This fragment's notifier; onViewChanged is reached through it only because onCreate makes it
     * current before buildRequest registers this fragment.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewBinder = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Set by onCreateView and cleared by onDestroyView; while null, findViewById returns null.
     */
    private View rootView;

    /**
     * Runs inside onCreate before super.onCreate, so the activity is available but no view exists
     * yet, and loadData is called before any view field is bound.
     */
    private void buildRequest(Bundle savedInstanceState) {
        // The static call registers this listener with whichever notifier is current, which
        // onCreate has just set to viewBinder.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        this.refreshColor1 = android.support.v4.content.ContextCompat.getColor(this.getActivity(), R.color.colorPrimary);
        this.refreshColor2 = android.support.v4.content.ContextCompat.getColor(this.getActivity(), R.color.colorPrimaryDark);
        // Reads opportunityId before setupFragment and loadData run at the end of this method.
        this.readArguments();
        this.inputMethodManager = (InputMethodManager) this.getActivity().getSystemService("input_method");
        this.historyAdapter = com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator.getInstance(this.getActivity());
        this.repository = com.briritro.easyerp.domain.crm.OpportunityRepository_.getInstance_(this.getActivity());
        this.sectionController = com.briritro.easyerp.presentation.utils.DefaultExpandCollapseAnimator.create(this.getActivity());
        this.attachmentsAdapter = com.briritro.easyerp.presentation.adapters.crm.ContextAttachmentItemAdapter.create(this.getActivity());
        this.contactsAdapter = com.briritro.easyerp.presentation.adapters.crm.ContactItemCreator.getInstance(this.getActivity());
        // These two run last, after every collaborator above has been assigned.
        this.setupFragment();
        this.loadData();
    }

    public static OpportunityDetailFragmentBuilder newBuilder() {
        return new OpportunityDetailFragmentBuilder();
    }

    /**
     * With no arguments, or arguments lacking the key, opportunityId keeps whatever value it
     * already had.
     */
    private void readArguments() {
        Bundle args = this.getArguments();
        if(args != null) {
            if(args.containsKey("opportunityID")) {
                this.opportunityId = args.getString("opportunityID");
            }
        }
    }

    // Binds the views once the layout is available
    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Each lookup goes through findViewById, so it searches rootView; a missing id yields null
        // and a view of another type makes its cast throw ClassCastException.
        this.refreshLayout = (SwipeRefreshLayout) finder.findViewById(R.id.srlHolderRefresh);
        this.errorView = finder.findViewById(R.id.llHolderError);
        this.errorImage = (ImageView) finder.findViewById(R.id.ivHolderIcon);
        this.errorText = (TextView) finder.findViewById(R.id.tvHolderMessage);
        this.retryButton = (Button) finder.findViewById(R.id.btnHolderTry);
        this.loadingProgress = (ProgressBar) finder.findViewById(R.id.pbHolderProgress);
        this.bottomProgress = (ProgressBar) finder.findViewById(R.id.pbProgressBottom);
        this.detailsContainer = (LinearLayout) finder.findViewById(R.id.llMainContent_FOD);
        this.scrollView = (NestedScrollView) finder.findViewById(R.id.nsvContent_FOD);
        this.titleText = (TextView) finder.findViewById(R.id.tvNameOpportunity_FOD);
        this.statusField = (EditText) finder.findViewById(R.id.etCurrentStatus_FOD);
        // Field names do not always match the bound ids, for example websiteField holds
        // etRevenue_FOD and nameField holds etCompanyZipcode_FOD, so go by the id when changing a
        // binding.
        this.websiteField = (EditText) finder.findViewById(R.id.etRevenue_FOD);
        this.skypeField = (EditText) finder.findViewById(R.id.etCloseDate_FOD);
        this.ownerField = (EditText) finder.findViewById(R.id.etAssignedTo_FOD);
        this.tagsLayout = (FlowLayout) finder.findViewById(R.id.flowLayoutTags_FOD);
        this.photoView = (ImageView) finder.findViewById(R.id.ivCompanyImage_FOD);
        this.urlText = (TextView) finder.findViewById(R.id.tvCompanyTitleUrl_FOD);
        this.sourceField = (EditText) finder.findViewById(R.id.etCompanyName_FOD);
        this.stageField = (EditText) finder.findViewById(R.id.etCompanyStreet_FOD);
        this.valueField = (EditText) finder.findViewById(R.id.etCompanyCity_FOD);
        this.probabilityField = (EditText) finder.findViewById(R.id.etCompanyState_FOD);
        this.nameField = (EditText) finder.findViewById(R.id.etCompanyZipcode_FOD);
        this.phoneField = (EditText) finder.findViewById(R.id.etCompanyPhone_FOD);
        this.addressField = (EditText) finder.findViewById(R.id.etCompanyCountry_FOD);
        this.emailField = (EditText) finder.findViewById(R.id.etCompanyEmail_FOD);
        this.contactsList = (RecyclerView) finder.findViewById(R.id.rvContacts_FOD);
        this.attachmentsList = (RecyclerView) finder.findViewById(R.id.rvAttachments_FOD);
        this.noHistoryText = (TextView) finder.findViewById(R.id.tvEmptyContact_FOD);
        this.historyContainer = (FrameLayout) finder.findViewById(R.id.flContainerContacts_FOD);
        this.noStatusText = (TextView) finder.findViewById(R.id.tvEmptyCompany_FOD);
        this.statusContainer = (LinearLayout) finder.findViewById(R.id.llCompanyContainer_FOD);
        this.noAttachmentsText = (TextView) finder.findViewById(R.id.tvEmptyAttachments_FOD);
        this.historyHeader = (FrameLayout) finder.findViewById(R.id.btnHistory);
        this.historyArrow = (ImageView) finder.findViewById(R.id.ivIconArrow);
        this.historyList = (RecyclerView) finder.findViewById(R.id.rvHistory);
        // Called only after every field above is assigned, so both setup steps see the bound
        // views.
        this.setupRefresh();
        this.setupViews();
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so lookups give null
        // instead of throwing.
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this fragment's notifier during initialisation, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.viewBinder);
        // buildRequest must run while viewBinder is current so that its registration lands there;
        // super.onCreate follows it.
        this.buildRequest(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations by other components out of
        // this fragment's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout comes from the superclass; keeping it here lets findViewById search it.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the root and every bound view drops references to the destroyed hierarchy;
        // onViewChanged binds them again when a new view is created.
        this.rootView = null;
        this.refreshLayout = null;
        this.errorView = null;
        this.errorImage = null;
        this.errorText = null;
        this.retryButton = null;
        this.loadingProgress = null;
        this.bottomProgress = null;
        this.detailsContainer = null;
        this.scrollView = null;
        this.titleText = null;
        this.statusField = null;
        this.websiteField = null;
        this.skypeField = null;
        this.ownerField = null;
        this.tagsLayout = null;
        this.photoView = null;
        this.urlText = null;
        this.sourceField = null;
        this.stageField = null;
        this.valueField = null;
        this.probabilityField = null;
        this.nameField = null;
        this.phoneField = null;
        this.addressField = null;
        this.emailField = null;
        this.contactsList = null;
        this.attachmentsList = null;
        this.noHistoryText = null;
        this.historyContainer = null;
        this.noStatusText = null;
        this.statusContainer = null;
        this.noAttachmentsText = null;
        this.historyHeader = null;
        this.historyArrow = null;
        this.historyList = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged with this fragment as finder; rootView was already set by
        // onCreateView at this point.
        this.viewBinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    /**
     * Builds fragments fluently; args is the Bundle inherited from FragmentBuilder.
     */
    public static class OpportunityDetailFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder {

        public OpportunityDetailsFragment build() {
            OpportunityDetailFragment fragment_ = new OpportunityDetailFragment();
            // The arguments are attached before the fragment is returned, so readArguments finds
            // them during onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public OpportunityDetailFragmentBuilder withOpportunityId(String opportunityId) {
            // Uses the same key as OPPORTUNITY_ID_ARG and returns this for chaining, as in
            // newBuilder().withOpportunityId(id).build().
            args.putString("opportunityID", opportunityId);
            return this;
        }

        /**
         * Gives the same result as build, typed as Object.
         */
        public Object b() {
            return this.build();
        }
    }
}
