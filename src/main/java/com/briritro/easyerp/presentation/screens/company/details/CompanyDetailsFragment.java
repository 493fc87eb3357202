/*
 * Shows one company's details in text inputs, check boxes, four RecyclerView lists, paired section
 * and empty-text views, and social or contact links, and turns user clicks into analytics events,
 * intents or presenter calls. A presenter fills the screen through the CompanyDetailsView setters
 * and receives list clicks as adapter positions. Clicks reach the fragment through small Action1
 * and a_2 classes in this package, each holding the fragment and, for links, the string captured
 * when the binding was made. Every RxView click stream is throttled to its first click per 600 ms.
 * setupViews wires layouts, adapters and listeners, and onDestroyView cancels the history
 * animation.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.crm.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.ContactItem;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityLeadItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.utils.IntentHelper;
import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailFragment;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailsFragment;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsFragment;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsFragment_;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Implements CompanyDetailsView so a presenter can set every field; the stored presenter is
 * exposed through getPresenter and is dereferenced by every list click handler and by setupViews.
 */
public class CompanyDetailsFragment extends RefreshFragment implements CompanyDetailsContract.CompanyDetailsView {

    /**
     * companyId and dataManager are passed unchanged to the CompanyDetailsPresenter constructor in
     * loadData.
     */
    protected String companyId;
    protected DataManager dataManager;

    /**
     * historyArrow, historyRecycler and scrollView are handed to historyAnimator.init in
     * setupViews, and historyButton clicks go to onHistoryClick through RefreshAction.
     */
    protected ImageView historyArrow;
    protected CheckBox customerCheckBox;
    protected CheckBox supplierCheckBox;
    protected NestedScrollView scrollView;
    protected FrameLayout historyButton;
    protected ImageView avatarImage;
    protected ImageView facebookIcon;
    protected ImageView linkedInIcon;
    protected ImageView skypeIcon;
    protected ImageView emailIcon;
    /**
     * Each section container is paired with an empty-text view. Each set...Visible call leaves
     * exactly one view of its pair visible, and the hidden one is set to GONE, so it takes no
     * layout space.
     */
    protected LinearLayout billingAddressContainer;
    protected TextView billingAddressEmptyText;
    protected LinearLayout shippingAddressContainer;
    protected LinearLayout salesPurchasesContainer;
    protected FrameLayout contactsContainer;
    protected FrameLayout opportunitiesContainer;
    protected FrameLayout attachmentsContainer;
    /**
     * Each recycler gets its layout manager and adapter in setupViews; historyRecycler is also
     * handed to historyAnimator.
     */
    protected RecyclerView opportunitiesRecycler;
    protected RecyclerView contactsRecycler;
    protected RecyclerView historyRecycler;
    protected RecyclerView attachmentsRecycler;
    protected TextView shippingAddressEmptyText;
    protected TextView contactsEmptyText;
    protected TextView opportunitiesEmptyText;
    protected TextView attachmentsEmptyText;
    protected TextView salesPurchasesEmptyText;

    /**
     * These inputs receive text only through the matching setters. phoneInput and mobileInput are
     * also click targets, bound in setPhoneLink and setMobileLink.
     */
    protected EditText assignedToInput;
    protected EditText billingStreetInput;
    protected EditText linkedInInput;
    protected EditText facebookInput;
    protected EditText phoneInput;
    protected EditText mobileInput;
    protected EditText billingCityInput;
    protected EditText referenceInput;
    protected EditText salesTeamInput;
    protected EditText salesPersonInput;
    protected EditText implementedByInput;
    protected EditText languageInput;
    protected EditText billingStateInput;
    protected EditText billingZipInput;
    protected EditText billingCountryInput;
    protected EditText shippingNameInput;
    protected EditText shippingStreetInput;
    protected EditText shippingCityInput;
    protected EditText shippingStateInput;
    protected EditText shippingZipInput;
    protected EditText shippingCountryInput;
    // /////////////////////////////////////////////////////////////////////////
    // Attributes
    // /////////////////////////////////////////////////////////////////////////

    private CompanyDetailsContract.CompanyDetailsPresenter presenter;

    protected TextView companyNameText;
    protected TextView websiteText;
    protected TextView emailText;

    /**
     * These adapters back the four recyclers, and the list setters replace their items. setupViews
     * attaches click listeners to three of them: contacts, opportunities and attachments, but not
     * history.
     */
    protected LeadHistoryItem historyAdapter;
    protected ContactItem contactsAdapter;
    protected OpportunityLeadItem opportunitiesAdapter;
    protected AttachmentItemAdapter attachmentsAdapter;

    /**
     * Expands or collapses the history list. It is initialised in setupViews, moved only by
     * setHistoryExpanded and cancelled in onDestroyView.
     */
    protected ExpandCollapseAnimator historyAnimator;


    /**
     * Reached from RefreshAction on a throttled historyButton click. The fragment holds no
     * expanded flag itself; only setHistoryExpanded moves historyAnimator.
     */
    void onHistoryClick(Void aVoid) {
        presenter.onHistoryClicked();
    }

    /**
     * Called through LinkClickAction, which setWebsite binds, with the website string captured at
     * binding time; the Void click item is ignored.
     */
    final void onLinkClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "");
        openUrl(str);
    }

    /**
     * Reached via EmailClickAction once setEmailLink has bound emailIcon; the address is the one
     * captured then, not the current emailText content.
     */
    final void onEmailClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Email");
        IntentHelper.sendEmail(getAttachedActivity(), str, null);
    }

    /**
     * Reached via PhoneClickAction on phoneInput clicks. It dials the string captured in
     * setPhoneLink, so editing the input afterwards does not change the number dialled.
     */
    void onPhoneClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Mobile");
        IntentHelper.dial(getAttachedActivity(), str);
    }

    /**
     * Reached via WebsiteClickAction on mobileInput clicks bound in setMobileLink. Like
     * onPhoneClick, it dials the captured string rather than the input's current text.
     */
    void onMobileClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_URL, "Phone");
        IntentHelper.dial(getAttachedActivity(), str);
    }

    /**
     * Opens the captured link through IntentHelper.openUrl, the same route openUrl uses for the
     * website.
     */
    final void onFacebookClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Facebook");
        IntentHelper.openUrl(getAttachedActivity(), str, null);
    }

    /**
     * Reached via SkypeClickAction, bound in setSkypeLink; the captured string is opened as a URL.
     */
    final void onSkypeClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Skype");
        IntentHelper.openUrl(getAttachedActivity(), str, null);
    }

    /**
     * Reached via LinkedInClickAction, bound in setLinkedInLink; the captured link is opened the
     * same way as the Facebook and Skype links.
     */
    final void onLinkedInClick(String str, Void aVoid) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Linked In");
        IntentHelper.openUrl(getAttachedActivity(), str, null);
    }

    /**
     * Reached through DealClickListener, which setupViews attaches to contactsAdapter; only the
     * adapter position goes on to the presenter.
     */
    final void onContactClick(View view, int position, int id) {
        presenter.onContactClicked(position);
    }

    /**
     * Reached through ContactClickListener, which setupViews attaches to opportunitiesAdapter; the
     * view and id are ignored.
     */
    final void onOpportunityClick(View view, int position, int id) {
        presenter.onOpportunityClicked(position);
    }

    /**
     * Reached through AttachmentClickListener on attachmentsAdapter; the analytics event is
     * recorded before the presenter handles the position.
     */
    final void onAttachmentClick(View view, int position, int id) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentClicked(position);
    }

    // /////////////////////////////////////////////////////////////////////////
    // Factory
    // /////////////////////////////////////////////////////////////////////////

    public static ArgsFactory getComponentProvider() {

        // Returns the same DetailsComponentProvider instance on every call; its create delegates
        // to buildComponent.
        return DetailsComponentProvider.getInstance();
    }

    /**
     * The component is built through CompanyDetailsFragment_'s builder, with args handed over as
     * given.
     */
    static BaseFragment buildComponent(Bundle args) {
        return (BaseFragment) CompanyDetailsFragment_.newInstance()
                .arg(args)
                .build();
    }

    @Override
    public void setReference(String reference) {
        referenceInput.setText(reference);
    }

    @Override
    public void setSalesPerson(String salesPerson) {
        salesPersonInput.setText(salesPerson);
    }

    @Override
    public void setImplementedBy(String implementedBy) {
        implementedByInput.setText(implementedBy);
    }

    @Override
    public void setLanguage(String language) {
        languageInput.setText(language);
    }

    /**
     * Also used by onLinkClick, which is bound to the website text.
     */
    @Override
    public void openUrl(String website) {
        IntentHelper.openUrl(getAttachedActivity(), website, null);
    }

    @Override
    public void setPresenter(CompanyDetailsContract.CompanyDetailsPresenter presenter) {
        // This is the only place presenter is assigned. getPresenter, setupViews and the three
        // list click handlers all dereference it, so it must run before any of them.
        this.presenter = presenter;
    }

    @Override
    public void showAvatar(String avatarLink) {
        // BitmapLoader provides the avatar as an Observable, and ImageBitmapAction puts each
        // emitted bitmap into avatarImage.
        rx.Observable<Bitmap> bitmapObservable = BitmapLoader.loadBitmap(avatarLink);
        bitmapObservable.subscribe(ImageBitmapAction.create(avatarImage));

    }

    @Override
    public void openContactDetails(String companyId, String avatarLink) {
        // Starts DetailsActivity_ with args from PersonDetailsFragment_'s builder, using companyId
        // as the person id, and with PersonDetailsFragment.getFactory() as the args factory.
        // avatarLink becomes the activity title.
        DetailsActivity_.intentFor((Fragment) this)
                .fragmentArgs(PersonDetailsFragment_.builder()
                        .withPersonId(companyId)
                        .args())
                .argsFactory(PersonDetailsFragment.getFactory())
                .title(avatarLink)
                .start();
    }

    @Override
    public void setContacts(ArrayList<Attachment> contacts) {
        // contactsAdapter receives the items as given; a click on one later reports its position
        // through onContactClick.
        contactsAdapter.setItems(contacts);

    }

    @Override
    public void setSalesTeam(String salesTeam) {
        salesTeamInput.setText(salesTeam);
    }

    @Override
    public void setHistoryExpanded(boolean isExpanded) {
        // Analytics is recorded only when the history expands; collapsing records nothing.
        if (isExpanded) {
            Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "History");
            historyAnimator.expand();
        } else {
            historyAnimator.collapse();
        }
    }

    @Override
    public void setOpportunities(ArrayList<Contact> opportunities) {
        // opportunitiesAdapter receives Contact items here; a click on one is reported by position
        // through onOpportunityClick.
        opportunitiesAdapter.setItems(opportunities);
    }

    @Override
    public void setHistory(ArrayList<NoteMapper> notes) {
        historyAdapter.setItems(notes);
    }

    @Override
    public void setCompanyName(String name) {
        companyNameText.setText(name);
    }

    @Override
    public void openOpportunityDetails(String opportunityId, String name) {
        // Follows the same navigation route as openContactDetails. The args come from
        // OpportunityDetailFragment's builder with the opportunity id,
        // OpportunityDetailsFragment's bundle converter is the args factory, and name becomes the
        // title.
        DetailsActivity_.intentFor((Fragment) this)
                .fragmentArgs(OpportunityDetailFragment.newBuilder()
                        .withOpportunityId(opportunityId)
                        .args())
                .argsFactory(OpportunityDetailsFragment.getBundleConverter())
                .title(name)
                .start();
    }

    @Override
    public void setBillingAddressVisible(boolean isVisible) {
        // The container and the empty text always take opposite states. For example, false gives
        // billingAddressContainer GONE and billingAddressEmptyText VISIBLE; true does the reverse.
        billingAddressContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        billingAddressEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> attachments) {
        attachmentsAdapter.setItems(attachments);
    }

    @Override
    public void setWebsite(String website) {
        // The text is set first, and then clicks are bound with the same website string.
        // throttleFirst passes the first click and drops any other within 600 ms: clicks at 0, 300
        // and 700 ms open the link at 0 and 700 ms.
        this.websiteText.setText(website);
        com.jakewharton.rxbinding.view.RxView.clicks(this.websiteText)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(LinkClickAction.create(this, website));
    }

    @Override
    public void setShippingAddressVisible(boolean isVisible) {
        shippingAddressContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        shippingAddressEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEmail(String email) {
        emailText.setText(email);
    }

    @Override
    public void setSalesPurchasesVisible(boolean isVisible) {
        salesPurchasesContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        salesPurchasesEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setContactsVisible(boolean isVisible) {
        // Uses the same pairing as the billing section: false hides the contacts grid and shows
        // contactsEmptyText instead.
        contactsContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        contactsEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setOpportunitiesVisible(boolean isVisible) {
        opportunitiesContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        opportunitiesEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAttachmentsVisible(boolean isVisible) {
        attachmentsContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        attachmentsEmptyText.setVisibility(!isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCustomerChecked(boolean isChecked) {
        customerCheckBox.setChecked(isChecked);
    }

    @Override
    public void setSupplierChecked(boolean isChecked) {
        supplierCheckBox.setChecked(isChecked);
    }

    @Override
    public void setAssignedTo(String assignedTo) {
        assignedToInput.setText(assignedTo);
    }

    @Override
    public void setFacebookLink(String facebookLink) {
        // The icon becomes visible together with its click binding, and nothing in this class
        // hides it again; clicks then open facebookLink through onFacebookClick.
        facebookIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(facebookIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(FacebookClickAction.create(this, facebookLink));

    }

    @Override
    public void setLinkedInLink(String linkedInLink) {
        linkedInIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(linkedInIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(LinkedInClickAction.create(this, linkedInLink));
    }

    @Override
    public void setPhoneLink(String phone) {
        // Unlike the icon links, this changes no visibility. phoneInput itself becomes the click
        // target, dialling the phone string captured now.
        com.jakewharton.rxbinding.view.RxView.clicks(phoneInput)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(PhoneClickAction.create(this, phone));
    }

    @Override
    public void setMobileLink(String mobile) {
        // mobileInput clicks go through WebsiteClickAction, which calls onMobileClick with this
        // mobile string.
        com.jakewharton.rxbinding.view.RxView.clicks(mobileInput)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(WebsiteClickAction.create(this, mobile));
    }

    @Override
    public void setSkypeLink(String skypeLink) {
        // Shows skypeIcon and binds its clicks to open skypeLink, with the same 600 ms throttle.
        skypeIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(skypeIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(SkypeClickAction.create(this, skypeLink));
    }

    @Override
    public void setEmailLink(String email) {
        // Shows emailIcon and binds its clicks so onEmailClick sends mail to this address.
        emailIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(emailIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(EmailClickAction.create(this, email));
    }

    @Override
    public void setFacebook(String facebook) {
        facebookInput.setText(facebook);
    }

    @Override
    public void setLinkedIn(String linkedIn) {
        linkedInInput.setText(linkedIn);
    }

    @Override
    public void setPhone(String phone) {
        phoneInput.setText(phone);
    }

    @Override
    public void setMobile(String mobile) {
        mobileInput.setText(mobile);
    }

    @Override
    public void setBillingStreet(String street) {
        billingStreetInput.setText(street);
    }

    @Override
    public void setBillingCity(String city) {
        billingCityInput.setText(city);
    }

    @Override
    public void setBillingState(String state) {
        billingStateInput.setText(state);
    }

    @Override
    public void setBillingZip(String zip) {
        billingZipInput.setText(zip);
    }

    @Override
    public void setBillingCountry(String country) {
        billingCountryInput.setText(country);
    }

    @Override
    public void setShippingName(String name) {
        shippingNameInput.setText(name);
    }

    @Override
    public void setShippingStreet(String street) {
        shippingStreetInput.setText(street);
    }

    @Override
    public void setShippingCity(String city) {
        shippingCityInput.setText(city);
    }

    @Override
    public void setShippingState(String state) {
        shippingStateInput.setText(state);
    }

    @Override
    public void setShippingZip(String zip) {
        shippingZipInput.setText(zip);
    }

    @Override
    public void setShippingCountry(String country) {
        shippingCountryInput.setText(country);
    }

    @Override
    public void onDestroyView() {
        // Cancels the history animation before delegating to super.onDestroyView, so the animation
        // stops before the rest of the teardown.
        historyAnimator.cancel();
        super.onDestroyView();
    }

    // /////////////////////////////////////////////////////////////////////////
    // Methods
    // /////////////////////////////////////////////////////////////////////////


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_company_details;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // Returns the field set by setPresenter, which is null until that call.
        return presenter;
    }

    public boolean needProgress() {
        return true;
    }

    @Override
    public void loadData() {
        // Creates a CompanyDetailsPresenter from this view, dataManager and companyId without
        // keeping the reference; the presenter field changes only when setPresenter is called.
        new CompanyDetailsPresenter(this, dataManager, companyId);
    }

    @Override
    public String getScreenName() {
        return "Company details screen";
    }

    /**
     * Gives each recycler its layout manager and adapter before its click listener, binds
     * historyButton, initialises historyAnimator, and finally asks the presenter to show progress.
     */
    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // History is a plain vertical list with no item click listener.
        historyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyRecycler.setAdapter(historyAdapter);
        // Contacts are laid out as a vertical staggered grid with 2 columns.
        contactsRecycler.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        contactsRecycler.setAdapter(contactsAdapter);
        // Contact clicks go through DealClickListener to onContactClick.
        contactsAdapter.setOnItemClickListener(DealClickListener.create(this));
        // Opportunities and attachments each use a fixed 2-column grid.
        opportunitiesRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        opportunitiesRecycler.setAdapter(opportunitiesAdapter);
        // Opportunity clicks go through ContactClickListener to onOpportunityClick.
        opportunitiesAdapter.setOnItemClickListener(ContactClickListener.create(this));
        attachmentsRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentsRecycler.setAdapter(attachmentsAdapter);
        // Attachment clicks go through AttachmentClickListener to onAttachmentClick.
        attachmentsAdapter.setOnItemClickListener(AttachmentClickListener.create(this));
        // Clicking the history button toggles the history. The 600 ms value matches every other
        // clickable view in this fragment.
        com.jakewharton.rxbinding.view.RxView.clicks(historyButton)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(RefreshAction.create(this));
        // This runs after historyRecycler has received its layout manager and adapter above.
        historyAnimator.init(historyArrow, historyRecycler, scrollView);
        // getPresenter() returns the field from setPresenter; if that has not run yet, this call
        // throws NullPointerException.
        getPresenter().showProgress();
    }
}
