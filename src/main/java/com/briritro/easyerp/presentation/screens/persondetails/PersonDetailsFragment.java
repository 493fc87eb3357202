/*
 * Shows one person's CRM record: a grid of text fields, the person's photo, a company image,
 * social icons, grids of opportunities and attachments, and a collapsible history list. loadData
 * builds a PersonDetailsPresenter from this view, the repository and personId, and the presenter
 * field is assigned only through setPresenter. setupViews reads that field to show progress, so
 * setPresenter must have been called by then. setupViews first writes emptyValue into every text
 * field, then wires the lists, their adapters and the throttled click streams, and the setters
 * later overwrite the placeholders. Clicks go to the presenter as positions or events, or straight
 * to dial, email, URL and details-screen intents, and link and contact clicks are logged to
 * Analytics before the intent starts.
 */
package com.briritro.easyerp.presentation.screens.persondetails;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.repositories.Person;
import com.briritro.easyerp.presentation.adapters.crm.AttachmentItemAdapter;
import com.briritro.easyerp.presentation.adapters.crm.LeadHistoryItem;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityLeadItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.images.ImageOptions;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.Analytics.AnalyticsEvent;
import com.briritro.easyerp.presentation.utils.BitmapLoader;
import com.briritro.easyerp.presentation.utils.ExpandCollapseAnimator;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsFragment_;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsFragment;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailFragment;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailsFragment;
import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class PersonDetailsFragment extends RefreshFragment implements PersonDetailsContract.PersonDetailsView {

    /**
     * Set only by setPresenter. getPresenter, setupViews and every list or image click dereference
     * it, so it must be set before setupViews runs.
     */
    private PersonDetailsContract.PersonDetailsPresenter presenter;

    /**
     * Id of the person to show, passed unchanged to the presenter in loadData.
     */
    protected String personId;

    /**
     * Used only as an argument to historyHelper.init, together with the expand icon and the
     * history list.
     */
    protected NestedScrollView scrollView;

    protected ImageView photoImage;
    protected TextView titleLabel;
    protected TextView jobPositionLabel;

    protected EditText emailField;
    protected EditText skypeField;
    protected EditText billingStreetField;
    protected EditText mobileField;
    protected EditText billingStateField;
    protected EditText salesImplementedByField;
    protected EditText billingCityField;

    /**
     * Hidden unless a show method makes one visible, and nothing in this class hides an icon
     * again.
     */
    protected ImageView facebookIcon;
    protected ImageView linkedInIcon;
    protected ImageView skypeIcon;
    protected ImageView emailIcon;

    protected LinearLayout salesPurchasesSection;
    protected CheckBox customerCheckBox;
    protected CheckBox supplierCheckBox;
    protected EditText phoneField;
    protected EditText salesPersonField;
    protected EditText salesTeamField;
    protected EditText facebookField;
    protected EditText salesLanguageField;
    protected EditText salesReferenceField;
    protected EditText companyCityField;
    protected EditText companyStreetField;
    protected EditText companyZipcodeField;
    protected EditText shippingStateField;
    protected EditText companyPhoneField;
    protected EditText linkedInField;
    protected EditText companyEmailField;
    protected EditText billingZipcodeField;
    protected EditText companyCountryField;
    protected EditText dateOfBirthField;

    protected LinearLayout companySection;
    protected ImageView companyImage;
    protected TextView websiteLink;
    protected TextView companyNameLabel;
    protected EditText companyNameField;
    protected EditText shippingFullNameField;
    protected EditText shippingCityField;
    protected EditText shippingZipcodeField;
    protected EditText shippingStreetField;
    protected EditText shippingCountryField;
    protected EditText companyStateField;
    protected EditText billingCountryField;

    protected RecyclerView attachmentsList;
    protected FrameLayout historyContainer;
    protected ImageView expandIcon;
    protected RecyclerView opportunitiesList;
    protected RecyclerView historyList;

    /**
     * The section visibility setters switch these labels to visible, and no method here sets one
     * back to hidden.
     */
    protected TextView salesPurchasesEmptyLabel;
    protected TextView opportunitiesEmptyLabel;
    protected TextView companyEmptyLabel;
    protected TextView attachmentsEmptyLabel;

    /**
     * Placeholder that fillFields writes into every text field before any real value is set.
     */
    protected String emptyValue;

    /**
     * Handed to the presenter in loadData, and this fragment never calls it directly.
     */
    protected Person personsRepository;
    protected LeadHistoryItem historyAdapter;
    /**
     * Controls history expand and collapse. It is initialised in setupViews with the expand icon,
     * the history list and the scroll view, and cancelled in onDestroyView.
     */
    protected ExpandCollapseAnimator historyHelper;
    protected OpportunityLeadItem opportunitiesAdapter;
    protected AttachmentItemAdapter attachmentsAdapter;

    /**
     * Returns a factory that builds this screen from an arguments Bundle through buildComponent.
     */
    public static ArgsFactory getFactory() {
        return PersonDetailsFragment::buildComponent;
    }

    /**
     * Builds a PersonDetailsFragment_ through its builder, with bundle as its arguments.
     */
    private static BaseFragment buildComponent(Bundle bundle) {
        return PersonDetailsFragment_.builder().arg(bundle).build();
    }

    /**
     * Each call builds a new PersonDetailsPresenter and does not keep a reference to it, so the
     * presenter field changes only through setPresenter.
     */
    @Override
    public void loadData() {
        new PersonDetailsPresenter(this, personsRepository, personId);
    }

    @Override
    public void setPresenter(PersonDetailsContract.PersonDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Returns null until setPresenter has run.
     */
    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_person_details;
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Person details screen";
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());

        // Placeholders go in before any list or click wiring, so every text field holds emptyValue
        // until a setter replaces it.
        fillFields();

        historyList.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyList.setAdapter(historyAdapter);

        // Two columns, so five opportunities take three rows and the last row holds one tile.
        opportunitiesList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        opportunitiesList.setAdapter(opportunitiesAdapter);
        // Taps on an opportunity tile reach onItemClick, which passes only the position on to the
        // presenter.
        opportunitiesAdapter.setOnItemClickListener(this::onItemClick);

        attachmentsList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        attachmentsList.setAdapter(attachmentsAdapter);
        attachmentsAdapter.setOnItemClickListener(this::onAttachmentClick);

        // throttleFirst passes the first click in each 600 ms window and drops the rest, so taps
        // at 0, 300 and 700 ms deliver only those at 0 and 700.
        com.jakewharton.rxbinding.view.RxView.clicks(historyContainer)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(PresenterVoidForwarderAlt.create(this));

        // Company image clicks, throttled the same way, go to the subscriber that
        // PresenterVoidForwarder.create builds from this fragment.
        com.jakewharton.rxbinding.view.RxView.clicks(companyImage)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(PresenterVoidForwarder.create(this));

        // The helper receives the history list only after the list has its layout manager and
        // adapter. expand, collapse and cancel are called on it later.
        historyHelper.init(expandIcon, historyList, scrollView);

        // Reads the presenter field, so this throws a NullPointerException unless setPresenter has
        // already been called.
        getPresenter().showProgress();
    }

    /** Fills every text field with the default value. */
    private void fillFields() {
        // The title and job position labels are included here. The checkboxes, social icons and
        // section visibility are left unchanged.
        setTitle(emptyValue);
        setJobPosition(emptyValue);
        setEmail(emptyValue);
        setSkype(emptyValue);
        setMobile(emptyValue);
        setImplementedBy(emptyValue);
        setBillingStreet(emptyValue);
        setBillingState(emptyValue);
        setBillingCity(emptyValue);
        setReference(emptyValue);
        setCompanyStreet(emptyValue);
        setCompanyCity(emptyValue);
        setShippingState(emptyValue);
        setCompanyZip(emptyValue);
        setCompanyPhone(emptyValue);
        setCompanyEmailText(emptyValue);
        setBillingZip(emptyValue);
        setLinkedIn(emptyValue);
        setDateOfBirth(emptyValue);
        setCompanyCountry(emptyValue);
        setPhone(emptyValue);
        setSalesTeam(emptyValue);
        setLanguage(emptyValue);
        setSalesPerson(emptyValue);
        setFacebook(emptyValue);
        setCompanyName(emptyValue);
        setShippingCity(emptyValue);
        setShippingStreet(emptyValue);
        setShippingName(emptyValue);
        setShippingZip(emptyValue);
        setShippingCountry(emptyValue);
        setCompanyState(emptyValue);
        setBillingCountry(emptyValue);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel runs after the superclass handling, so the helper is stopped once this fragment's
        // view is destroyed.
        historyHelper.cancel();
    }

    /**
     * Logs the attachment click with an empty label, then passes only the position on, ignoring
     * view and id.
     */
    final void onAttachmentClick(View view, int position, int id) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_ATTACHMENT, "");
        presenter.onAttachmentSelected(position);
    }

    /**
     * Opportunity taps are not logged, and only the position reaches the presenter.
     */
    final void onItemClick(View view, int position, int id) {
        presenter.onItemSelected(position);
    }

    final void onHistoryContainerClick(Void event) {
        presenter.onHistoryClick();
    }

    final void onCompanyImageClick(Void event) {
        presenter.onCompanyClick();
    }

    /**
     * Logs a URL click, then opens url through openUrl, and setWebsiteLink binds clicks to this
     * method.
     */
    private void onUrlClick(String url, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_URL, "");
        openUrl(url);
    }

    /**
     * Starts the same dial intent as onPhoneClick, but logs with the label Mobile instead of
     * Phone.
     */
    private void onMobileClick(String mobile, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_URL, "Mobile");
        IntentHelper.dial(getAttachedActivity(), mobile);
    }

    final void onPhoneClick(String phone, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_URL, "Phone");
        IntentHelper.dial(getAttachedActivity(), phone);
    }

    /**
     * Matches onPhoneClick, including its Phone label, and bindCompanyState routes clicks here.
     */
    final void onSecondaryPhoneClick(String phone, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_URL, "Phone");
        IntentHelper.dial(getAttachedActivity(), phone);
    }

    /**
     * Logged as a URL click labelled Email, unlike onSocialEmailClick, which logs a social button
     * click. Both pass null as the last sendEmail argument.
     */
    final void onEmailClick(String email, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_URL, "Email");
        IntentHelper.sendEmail(getAttachedActivity(), email, null);
    }

    final void onSocialEmailClick(String email, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Email");
        IntentHelper.sendEmail(getAttachedActivity(), email, null);
    }

    /**
     * The link is the one captured when the icon was bound, not one read at click time.
     */
    final void onFacebookClick(String link, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Facebook");
        IntentHelper.openUrl(getAttachedActivity(), link, null);
    }

    final void onLinkedInClick(String link, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Linked In");
        IntentHelper.openUrl(getAttachedActivity(), link, null);
    }

    final void onSkypeClick(String link, Void event) {
        Analytics.trackEvent(this, AnalyticsEvent.CLICK_SOCIAL_BUTTON, "Skype");
        IntentHelper.openUrl(getAttachedActivity(), link, null);
    }

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getAttachedActivity(), url, null);
    }

    @Override
    public void openOpportunityDetails(String id, String title) {
        DetailsActivity_.intentFor((Fragment) this)
                .bundle(OpportunityDetailFragment.newBuilder().withOpportunityId(id).args())
                .creator(OpportunityDetailsFragment.getBundleConverter())
                .titleDetails(title).start();
    }

    @Override
    public void openCompanyDetails(String companyId, String title) {
        DetailsActivity_.intentFor((Fragment) this)
                .bundle(CompanyDetailsFragment_.newInstance().setCompanyId(companyId).args())
                .creator(CompanyDetailsFragment.getComponentProvider())
                .titleDetails(title).start();
    }

    @Override
    public void setHistoryExpanded(boolean expanded) {
        if (expanded) {
            Analytics.trackEvent(this, AnalyticsEvent.CLICK_BUTTON, "History");
            historyHelper.expand();
        } else {
            historyHelper.collapse();
        }
    }

    @Override
    public void setOpportunities(ArrayList<Contact> opportunities) {
        // Replaces the grid contents through the adapter, and setEmails routes here too.
        opportunitiesAdapter.setItems(opportunities);
    }

    @Override
    public void setAttachments(ArrayList<AttachmentViewModel> models) {
        attachmentsAdapter.setItems(models);
    }

    @Override
    public void setHistory(ArrayList<NoteMapper> history) {
        historyAdapter.setItems(history);
    }

    @Override
    public void setCompanySectionVisible(boolean isVisible) {
        companySection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (!isVisible) {
            companyEmptyLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSalesPurchasesVisible(boolean isVisible) {
        salesPurchasesSection.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        if (!isVisible) {
            salesPurchasesEmptyLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOpportunitiesVisible(boolean isVisible) {
        if (!isVisible) {
            opportunitiesEmptyLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setAttachmentsVisible(boolean isVisible) {
        if (!isVisible) {
            attachmentsEmptyLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setJobPositionVisible(boolean isVisible) {
        jobPositionLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCompanyNameVisible(boolean isVisible) {
        companyNameLabel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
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
    public void showPhoto(String url) {
        BitmapLoader.loadBitmapUsing(url, new ImageOptions())
                .subscribe(ImageBitmapSetter.create(photoImage));
    }

    @Override
    public void setCompanyImage(String url) {
        BitmapLoader.loadBitmap(url)
                .subscribe(companyImage::setImageBitmap);
    }

    @Override
    public void setWebsiteLink(String link) {
        websiteLink.setText(link);

        // Links without a scheme are opened over http
        String url = link.startsWith("http://") || link.startsWith("https://") ? link : "http://" + link;
        com.jakewharton.rxbinding.view.RxView.clicks(websiteLink)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onUrlClick(url, aVoid));
    }

    @Override
    public void setCompanyName(String companyName) {
        companyNameLabel.setText(companyName);
        companyNameField.setText(companyName);
    }

    @Override
    public void setTitle(String title) {
        titleLabel.setText(title);
    }

    @Override
    public void setJobPosition(String jobPosition) {
        jobPositionLabel.setText(jobPosition);
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
    }

    @Override
    public void setSkype(String skype) {
        skypeField.setText(skype);
    }

    @Override
    public void setMobile(String mobile) {
        mobileField.setText(mobile);
    }

    @Override
    public void setImplementedBy(String implementedBy) {
        salesImplementedByField.setText(implementedBy);
    }

    @Override
    public void setBillingStreet(String street) {
        billingStreetField.setText(street);
    }

    @Override
    public void setBillingState(String state) {
        billingStateField.setText(state);
    }

    @Override
    public void setBillingCity(String city) {
        billingCityField.setText(city);
    }

    @Override
    public void showFacebook(String link) {
        facebookIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(facebookIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(FacebookLinkClickAction.create(this, link));
    }

    @Override
    public void showLinkedIn(String link) {
        linkedInIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(linkedInIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(LinkedInLinkClickAction.create(this, link));
    }

    @Override
    public void showSkype(String link) {
        skypeIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(skypeIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(SkypeLinkClickAction.create(this, link));
    }

    @Override
    public void showEmailSocial(String email) {
        emailIcon.setVisibility(View.VISIBLE);
        com.jakewharton.rxbinding.view.RxView.clicks(emailIcon)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSocialEmailClick(email, aVoid));
    }

    @Override
    public void bindBillingCountry(String email) {
        com.jakewharton.rxbinding.view.RxView.clicks(billingCountryField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onEmailClick(email, aVoid));
    }

    @Override
    public void bindCompanyState(String phone) {
        com.jakewharton.rxbinding.view.RxView.clicks(companyStateField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onSecondaryPhoneClick(phone, aVoid));
    }

    @Override
    public void bindBillingStreet(String phone) {
        com.jakewharton.rxbinding.view.RxView.clicks(billingStreetField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPhoneClick(phone, aVoid));
    }

    @Override
    public void bindBillingState(String mobile) {
        com.jakewharton.rxbinding.view.RxView.clicks(billingStateField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMobileClick(mobile, aVoid));
    }

    @Override
    public void setReference(String reference) {
        salesReferenceField.setText(reference);
    }

    @Override
    public void setCompanyStreet(String street) {
        companyStreetField.setText(street);
    }

    @Override
    public void setCompanyCity(String city) {
        companyCityField.setText(city);
    }

    @Override
    public void setShippingState(String state) {
        shippingStateField.setText(state);
    }

    @Override
    public void setCompanyZip(String zip) {
        companyZipcodeField.setText(zip);
    }

    @Override
    public void setCompanyPhone(String phone) {
        companyPhoneField.setText(phone);
    }

    @Override
    public void setCompanyEmailText(String email) {
        companyEmailField.setText(email);
    }

    @Override
    public void setBillingZip(String zip) {
        billingZipcodeField.setText(zip);
    }

    @Override
    public void setLinkedIn(String linkedIn) {
        linkedInField.setText(linkedIn);
    }

    @Override
    public void setDateOfBirth(String dateOfBirth) {
        dateOfBirthField.setText(dateOfBirth);
    }

    @Override
    public void setCompanyCountry(String country) {
        companyCountryField.setText(country);
    }

    @Override
    public void setPhone(String phone) {
        phoneField.setText(phone);
    }

    @Override
    public void setSalesTeam(String salesTeam) {
        salesTeamField.setText(salesTeam);
    }

    @Override
    public void setLanguage(String language) {
        salesLanguageField.setText(language);
    }

    @Override
    public void setSalesPerson(String salesPerson) {
        salesPersonField.setText(salesPerson);
    }

    @Override
    public void setFacebook(String facebook) {
        facebookField.setText(facebook);
    }

    @Override
    public void setShippingCity(String city) {
        shippingCityField.setText(city);
    }

    @Override
    public void setShippingStreet(String street) {
        shippingStreetField.setText(street);
    }

    @Override
    public void setShippingName(String name) {
        shippingFullNameField.setText(name);
    }

    @Override
    public void setShippingZip(String zip) {
        shippingZipcodeField.setText(zip);
    }

    @Override
    public void setShippingCountry(String country) {
        shippingCountryField.setText(country);
    }

    @Override
    public void setCompanyState(String state) {
        companyStateField.setText(state);
    }

    @Override
    public void setBillingCountry(String country) {
        billingCountryField.setText(country);
    }
    // Aliases, each forwarding to the method above that does the same, and the click bindings of
    // the person's and the company's phone and email fields.
    @Override
    public void showFourthPhoto(String email) {
        showEmailSocial(email);
    }

    @Override
    public void bindPersonPhone(String phone) {
        com.jakewharton.rxbinding.view.RxView.clicks(phoneField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPhoneClick(phone, aVoid));
    }

    @Override
    public void bindPersonMobile(String mobile) {
        com.jakewharton.rxbinding.view.RxView.clicks(mobileField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onMobileClick(mobile, aVoid));
    }

    @Override
    public void showFirstPhoto(String skypeLink) {
        showSkype(skypeLink);
    }

    @Override
    public void showSecondPhoto(String linkedIn) {
        showLinkedIn(linkedIn);
    }

    @Override
    public void showThirdPhoto(String facebook) {
        showFacebook(facebook);
    }

    @Override
    public void setPhonesSectionVisible(boolean isVisible) {
        setSalesPurchasesVisible(isVisible);
    }

    @Override
    public void setEmailsSectionVisible(boolean isVisible) {
        setCompanySectionVisible(isVisible);
    }

    @Override
    public void setPhoneLabelVisible(boolean isVisible) {
        setCompanyNameVisible(isVisible);
    }

    @Override
    public void setPhoneNumber(String companyName) {
        setCompanyName(companyName);
    }

    @Override
    public void setAvatar(String url) {
        setCompanyImage(url);
    }

    @Override
    public void bindCompanyPhone(String phone) {
        com.jakewharton.rxbinding.view.RxView.clicks(companyPhoneField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onPhoneClick(phone, aVoid));
    }

    @Override
    public void setCompanyEmail(String email) {
        setCompanyEmailText(email);
    }

    @Override
    public void bindCompanyEmail(String email) {
        com.jakewharton.rxbinding.view.RxView.clicks(companyEmailField)
                .throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> onEmailClick(email, aVoid));
    }

    @Override
    public void setEmails(ArrayList<Contact> opportunities) {
        setOpportunities(opportunities);
    }

    @Override
    public void showEmailsEmptyLabel(boolean isVisible) {
        setOpportunitiesVisible(isVisible);
    }

    @Override
    public void showWebsitesEmptyLabel(boolean isVisible) {
        setAttachmentsVisible(isVisible);
    }

    @Override
    public void setPhones(ArrayList<NoteMapper> history) {
        setHistory(history);
    }

    @Override
    public void setAttachmentsExpanded(boolean expanded) {
        setHistoryExpanded(expanded);
    }

    @Override
    public void openPersonDetails(String opportunityId, String title) {
        openOpportunityDetails(opportunityId, title);
    }
}
