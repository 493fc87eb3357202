/*
 * Shows the details screen for one lead. A presenter created in loadData pushes values through the
 * View2 setters, which write text, visibility and list items into the bound views. A concrete
 * fragment binds its own views, then calls setupRecyclerViews, which copies them into the fields
 * setupViews uses and wires the history list, a two-column attachment grid and the history card.
 * Taps on the email field, the phone field, the history card and attachments reach Analytics,
 * IntentHelper or the presenter, through throttled RxView streams or adapter callbacks. setView
 * must run before setupViews, because setupViews ends by asking the presenter to show progress.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.ismaeltoe.FlowLayout;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.leads.TagItem;
import com.briritro.easyerp.domain.services.DataService;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.IntentHelper;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * historyList, attachmentsList, historyCard, expandCollapseAnimator and the adapters must be set
 * before setupViews runs.
 */
public class BaseLeadDetailsFragment extends RefreshFragment implements LeadDetailsContract.View2 {

    /**
     * Expands and collapses the history list. setupViews hands it the arrow, the list and the
     * scroll view, setHistoryExpanded drives it, and onDestroyView cancels it. No code here
     * creates it.
     */
    protected ExpandCollapseAnimator expandCollapseAnimator;
    protected FrameLayout historyCard;
    protected ImageView expandArrow;
    protected TextView titleView;
    protected TextView subtitleView;
    protected TextView companyView;
    protected TextView statusView;
    protected TextView sourceView;
    protected TextView ownerView;
    protected FlowLayout tagsLayout;
    protected TextView industryView;
    protected TextView phoneView;
    protected TextView websiteView;
    protected TextView faxView;
    protected TextView mobileView;
    protected TextView skypeView;
    protected TextView linkedInView;
    protected TextView twitterView;
    protected TextView descriptionView;
    protected TextView assigneeView;
    protected TextView createdDateView;
    protected LinearLayout detailsContainer;
    protected NestedScrollView scrollView;
    protected RecyclerView historyList;
    protected RecyclerView attachmentsList;
    protected TextView mainInfoEmptyView;
    protected TextView contactInfoEmptyView;
    protected TextView attachmentsEmptyView;
    protected LinearLayout mainInfoContent;
    protected LinearLayout contactInfoContent;
    protected TextView emailView;
    protected TextView addressView;
    protected TextView cityView;
    protected TextView stateView;
    protected TextView zipView;

    /**
     * Set only through setView and returned by getPresenter. It stays null until a presenter
     * registers, so setupViews, which calls showProgress on it, and every tap handler need setView
     * to have run first.
     */
    private LeadDetailsContract.Presenter presenter;
    protected LeadHistoryItem historyAdapter;
    protected AttachmentItemAdapter attachmentAdapter;
    protected DataService dataService;

    /**
     * Passed unchanged to the presenter in loadData. Nothing in this class assigns it.
     */
    protected String leadId;

    /**
     * Runs for a throttled tap on phoneView, with the number captured when setPhone subscribed. It
     * logs a URL-click event labelled Phone, then opens the dialer with that number.
     */
    final void onPhoneClicked(String phoneText, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Phone");
        IntentHelper.dial(getAttachedActivity(), phoneText);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_lead_details;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // Returns the presenter registered in setView, which the base refresh logic uses. It is
        // null before registration.
        return presenter;
    }

    /**
     * Bound to historyCard in setupViews. It expands or collapses the history, nothing reloads.
     */
    private void onHistoryClicked(Void aVoid) {
        presenter.toggleHistory();
    }

    /**
     * Same flow as onPhoneClicked, for the address captured by setEmail, with null as the third
     * argument to sendEmail.
     */
    final void onEmailClicked(String emailText, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Email");
        IntentHelper.sendEmail(getAttachedActivity(), emailText, null);
    }

    /**
     * Only position reaches the presenter; the shared view and the id from the adapter are
     * dropped. Position must therefore index the list last passed to setAttachments.
     */
    final void onAttachmentClicked(View sharedView, int position, int id) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.openAttachment(position);
    }

    @Override
    public void setView(LeadDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void setTags(ArrayList<TagItem> items) {
        // Clearing first makes each call replace the tag chips instead of appending to the
        // previous set. An empty list leaves the layout empty.
        tagsLayout.removeAllViews();

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (TagItem item : items) {
            // attachToRoot is false, so the inflater only uses tagsLayout for layout params. The
            // view is added once, explicitly, after it is styled.
            TextView view = (TextView) inflater.inflate(R.layout.view_text_tag, tagsLayout, false);

            // The tag's color key picks a color resource through StatusColorProvider. Alpha 150 of
            // 255 makes the chip about 59% opaque, unlike the fully opaque status badge in
            // setCurrentStatus.
            RoundedBackgroundDrawable drawable = new RoundedBackgroundDrawable(
                    ColorUtils.setAlphaComponent(ContextCompat.getColor(getActivity(), StatusColorProvider.getColor(item.color)), 150));

            view.setBackground(drawable);
            view.setText(item.name);
            tagsLayout.addView(view);
        }
    }

    @Override
    public void setHistoryExpanded(boolean expanded) {
        // Only expanding is logged as a button click; collapsing goes straight to the animator.
        if (expanded) {
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "History");
            expandCollapseAnimator.expand();
        } else
            expandCollapseAnimator.collapse();
    }

    @Override
    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }

    @Override
    public void setEmailText(String email) {
        emailView.setText(email);
    }

    @Override
    public void setNotes(ArrayList<NoteMapper> items) {
        // Hands the notes to the history adapter; setHistory reaches the same place.
        historyAdapter.setItems(items);
    }

    @Override
    public void setMainInfoVisible(boolean visible) {
        // The content block and its empty placeholder are always set to opposite states, so
        // exactly one of them shows.
        mainInfoContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        mainInfoEmptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCompany(String company) {
        companyView.setText(company);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> items) {
        // Positions in this list are the ones onAttachmentClicked later passes to openAttachment.
        attachmentAdapter.setItems(items);
    }

    @Override
    public void setContactInfoVisible(boolean visible) {
        contactInfoContent.setVisibility(visible ? View.VISIBLE : View.GONE);
        contactInfoEmptyView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setStatus(String status) {
        statusView.setText(status);
    }

    @Override
    public void setAttachmentsVisible(boolean visible) {
        if (!visible) {
            attachmentsEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void setSource(String source) {
        sourceView.setText(source);
    }

    @Override
    public void setOwner(String owner) {
        ownerView.setText(owner);
    }

    @Override
    public void setIndustry(String industry) {
        industryView.setText(industry);
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void setCity(String city) {
        cityView.setText(city);
    }

    @Override
    public void setState(String state) {
        stateView.setText(state);
    }

    @Override
    public void setZip(String zip) {
        zipView.setText(zip);
    }

    @Override
    public void setPhoneText(String text) {
        phoneView.setText(text);
    }

    @Override
    public void setWebsite(String website) {
        websiteView.setText(website);
    }

    @Override
    public void setFax(String fax) {
        faxView.setText(fax);
    }

    @Override
    public void setMobile(String mobile) {
        mobileView.setText(mobile);
    }

    @Override
    public void setSkype(String skype) {
        skypeView.setText(skype);
    }

    @Override
    public void setLinkedIn(String text) {
        linkedInView.setText(text);
    }

    @Override
    public void setTwitter(String twitter) {
        twitterView.setText(twitter);
    }

    @Override
    public void setDescription(String description) {
        descriptionView.setText(description);
    }

    @Override
    public void setAssignee(String assignee) {
        assigneeView.setText(assignee);
    }

    @Override
    public void setCreatedDate(String createdDate) {
        createdDateView.setText(createdDate);
    }

    @Override
    public void setEmail(String emailText) {
        // The lambda captures emailText now, so a tap sends the value passed here, not whatever
        // emailView shows later. The 600 ms matches the history card.
        RxView.clicks(emailView)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onEmailClicked(emailText, aVoid));
    }

    @Override
    public void setPhone(String phoneText) {
        // Works like setEmail: the number is captured at subscribe time, and throttleFirst drops
        // any further tap within 600 ms of the one it let through.
        RxView.clicks(phoneView)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPhoneClicked(phoneText, aVoid));
    }

    @Override
    public void openUrl(String website) {
        // Opens the given address through IntentHelper with the attached activity. Unlike the
        // phone and email taps, no Analytics event is logged here.
        IntentHelper.openUrl(getAttachedActivity(), website, null);
    }

    @Override
    public void loadData() {
        // The new presenter is not stored here; the presenter field is filled only through
        // setView.
        new LeadDetailPresenter(this, dataService, leadId);
    }

    @Override
    public String getScreenName() {
        return "Lead details screen";
    }

    protected void setupViews() {
        // Logs the device configuration each time the views are set up.
        Analytics.trackConfiguration(this, getResources().getConfiguration());

        // History uses a vertical linear list and attachments a two-column grid. Both adapters
        // must already be assigned, since setAdapter takes each field as it is at this point.
        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(historyAdapter);

        attachmentsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentsList.setAdapter(attachmentAdapter);
        attachmentAdapter.setOnItemClickListener((sharedView, position, id) -> onAttachmentClicked(sharedView, position, id));

        // Clicks are throttled so a double tap toggles only once
        RxView.clicks(historyCard)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(this::onHistoryClicked);

        // The animator receives the arrow, the history list and the scroll view, so all three must
        // be set before this line.
        expandCollapseAnimator.init(expandArrow, historyList, scrollView);
        // Goes through getPresenter, so a presenter must already be registered via setView;
        // otherwise this throws a NullPointerException.
        getPresenter().showProgress();
    }

    /* The views and helpers the concrete fragment binds under its own names. */
    protected int primaryColor, primaryDarkColor;
    protected com.briritro.easyerp.domain.prefs.PreferencesHelper preferences;
    /**
     * Assigned to historyAdapter in setupRecyclerViews, so whatever the concrete fragment puts
     * here becomes the adapter of the history list.
     */
    protected com.briritro.easyerp.presentation.adapters.crm.LeadHistoryCreator historyCreator;
    protected LinearLayout mainContent, contactsContainer, companyInfoContainer;
    protected NestedScrollView contentScrollView;
    protected TextView leadNameView, currentStatusView, closeDateView, assignedToView, priorityView,
            personNameView, firstNameView, lastNameView, jobPositionView, dobView, facebookView,
            companyNameView, companyStreetView, companyCityView, companyStateView, companyZipcodeView,
            companyCountryView, emptyContactsView, emptyCompanyView, emptyAttachmentsView;
    protected FrameLayout historyButton;
    protected ImageView historyArrowIcon;
    protected RecyclerView historyRecyclerView, attachmentsRecyclerView;

    /** Hands the concrete fragment's views to the ones setupViews uses, then sets them up. */
    protected void setupRecyclerViews() {
        // Every assignment here comes before setupViews, which reads historyList, attachmentsList,
        // historyCard, expandArrow, scrollView and historyAdapter. For example, if
        // historyRecyclerView is still null, historyList stays null and setupViews fails at
        // setLayoutManager.
        refreshColor1 = primaryColor;
        refreshColor2 = primaryDarkColor;
        historyList = historyRecyclerView;
        attachmentsList = attachmentsRecyclerView;
        historyCard = historyButton;
        expandArrow = historyArrowIcon;
        scrollView = contentScrollView;
        historyAdapter = historyCreator;
        attachmentsEmptyView = emptyAttachmentsView;
        setupViews();
    }

    private static void show(TextView view, String text) {
        view.setText(text);
    }

    @Override
    public void setCurrentStatus(String status) {
        show(currentStatusView, status);
        // The status text labels the badge and also, through StatusColorProvider, selects its
        // background color resource, at full opacity.
        currentStatusView.setBackground(new RoundedBackgroundDrawable(
                ContextCompat.getColor(getActivity(), StatusColorProvider.getColor(status))));
    }

    @Override
    public void setLeadName(String name) {
        show(leadNameView, name);
    }

    @Override
    public void setCloseDate(String date) {
        show(closeDateView, date);
    }

    @Override
    public void setAssignedTo(String name) {
        show(assignedToView, name);
    }

    @Override
    public void setPriority(String priority) {
        show(priorityView, priority);
    }

    @Override
    public void setPersonName(String name) {
        show(personNameView, name);
    }

    @Override
    public void setFirstName(String name) {
        show(firstNameView, name);
    }

    @Override
    public void setLastName(String name) {
        show(lastNameView, name);
    }

    @Override
    public void setJobPosition(String jobPosition) {
        show(jobPositionView, jobPosition);
    }

    @Override
    public void setDob(String dob) {
        show(dobView, dob);
    }

    /**
     * Only sets the text, via setEmailText; the tap handler is bound separately by setEmail.
     */
    @Override
    public void setEmailClickable(String email) {
        setEmailText(email);
    }

    /**
     * Only sets the text, via setPhoneText; setPhone binds the tap.
     */
    @Override
    public void setPhoneClickable(String phone) {
        setPhoneText(phone);
    }

    @Override
    public void setFacebook(String facebook) {
        show(facebookView, facebook);
    }

    @Override
    public void setContactsVisible(boolean visible) {
        // Same opposite-state rule as setMainInfoVisible, applied to the contacts block and its
        // placeholder.
        contactsContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyContactsView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setCompanyName(String name) {
        show(companyNameView, name);
    }

    @Override
    public void setCompanyStreet(String street) {
        show(companyStreetView, street);
    }

    @Override
    public void setCompanyCity(String city) {
        show(companyCityView, city);
    }

    @Override
    public void setCompanyState(String state) {
        show(companyStateView, state);
    }

    @Override
    public void setCompanyZipcode(String zip) {
        show(companyZipcodeView, zip);
    }

    @Override
    public void setCompanyCountry(String country) {
        show(companyCountryView, country);
    }

    @Override
    public void setCompanyVisible(boolean visible) {
        companyInfoContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        emptyCompanyView.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setHistory(ArrayList<NoteMapper> notes) {
        // Forwards to setNotes, so the notes go to the history adapter through setItems.
        setNotes(notes);
    }

    @Override
    public void setSortDescending(boolean descending) {
        setHistoryExpanded(descending);
    }

    @Override
    public void onDestroyView() {
        // The animator is cancelled before super tears the view down, while the views it animates
        // still exist.
        expandCollapseAnimator.cancel();
        super.onDestroyView();
    }
}
