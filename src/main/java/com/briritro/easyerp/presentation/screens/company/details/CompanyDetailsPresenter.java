/*
 * Drives the company details screen. reload asks the repository for one company by id; the success
 * callback stores the response, clears the loading state and pushes every section into the view,
 * while failures go through LoadErrorAction to the inherited error handling. Each section passes
 * the view only non-empty values and turns the section on only when at least one value was set.
 * The stored response is also what the click handlers index by position, so list positions in the
 * view must follow the order of the response's lists. The notes expansion flag lives here, so it
 * survives reloads.
 */
package com.briritro.easyerp.presentation.screens.company.details;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.companies.detail.ResponseGetCompanyDetails;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.Collections;

public class CompanyDetailsPresenter extends BaseRefreshPresenter implements CompanyDetailsContract.CompanyDetailsPresenter {

    private String companyId;
    private CompanyDetailsContract.CompanyDetailsView view;
    private CompanyDetailsContract.CompanyDetailsRepository interactor;

    private ResponseGetCompanyDetails details;
    private boolean notesExpanded;

    public CompanyDetailsPresenter(CompanyDetailsContract.CompanyDetailsView view,
                            CompanyDetailsContract.CompanyDetailsRepository interactor,
                            String companyId) {
        this.view = view;
        this.interactor = interactor;
        this.companyId = companyId;
        // The view gets its presenter reference here, before any loading starts.
        view.setPresenter(this);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // Stays false until the first successful load; loadData needs it true, because showDetails
        // dereferences the response.
        return details != null;
    }

    @Override
    protected void loadData() {
        // Re-shows the stored response without a network call.
        showDetails(details);
    }

    private void showDetails(ResponseGetCompanyDetails details) {
        showMainInfo(details);
        showBillingAddress(details);
        showShippingAddress(details);
        showSalesAndPurchases(details);
        showContacts(details);
        showOpportunities(details);
        showAttachments(details);
        showNotes(details);
    }

    private void showMainInfo(ResponseGetCompanyDetails details) {
        // Null or empty values give no view call, so the view keeps whatever it showed before for
        // that field.
        if (!TextUtils.isEmpty(details.imageSrc))
            view.showAvatar(details.imageSrc);
        if (!TextUtils.isEmpty(details.fullName))
            view.setCompanyName(details.fullName);
        if (!TextUtils.isEmpty(details.website)) {
            if (!details.website.startsWith("http://") && !details.website.startsWith("https://"))
                details.website = "http://" + details.website;
            view.setWebsite(details.website);
        }
        if (!TextUtils.isEmpty(details.skype))
            view.setSkypeLink(String.format("skype:%s", details.skype));
        if (details.social != null) {
            if (!TextUtils.isEmpty(details.social.linkedIn)) {
                view.setLinkedIn(details.social.linkedIn);
                view.setLinkedInLink(details.social.linkedIn);
            }
            if (!TextUtils.isEmpty(details.social.facebook)) {
                view.setFacebook(details.social.facebook);
                view.setFacebookLink(details.social.facebook);
            }
        }
        if (!TextUtils.isEmpty(details.email)) {
            view.setEmail(details.email);
            view.setEmailLink(details.email);
        }
        // Uses the same sales person as the sales section, guarded level by level because any of
        // the nested objects may be null.
        if (details.salesPurchases != null && details.salesPurchases.salesPerson != null
                && !TextUtils.isEmpty(details.salesPurchases.salesPerson.fullName))
            view.setAssignedTo(details.salesPurchases.salesPerson.fullName);
        if (details.phones != null && !TextUtils.isEmpty(details.phones.phone)) {
            view.setPhone(details.phones.phone);
            view.setPhoneLink(details.phones.phone);
        }
        if (details.phones != null && !TextUtils.isEmpty(details.phones.mobile)) {
            view.setMobile(details.phones.mobile);
            view.setMobileLink(details.phones.mobile);
        }
    }

    private void showBillingAddress(ResponseGetCompanyDetails details) {
        // Any non-empty field makes the section visible; a null address or all-empty fields hide
        // it.
        boolean contactsVisible = false;
        if (details.address != null) {
            if (!TextUtils.isEmpty(details.address.street)) {
                contactsVisible = true;
                view.setBillingStreet(details.address.street);
            }
            if (!TextUtils.isEmpty(details.address.city)) {
                contactsVisible = true;
                view.setBillingCity(details.address.city);
            }
            if (!TextUtils.isEmpty(details.address.state)) {
                contactsVisible = true;
                view.setBillingState(details.address.state);
            }
            if (!TextUtils.isEmpty(details.address.zip)) {
                contactsVisible = true;
                view.setBillingZip(details.address.zip);
            }
            if (!TextUtils.isEmpty(details.address.country)) {
                contactsVisible = true;
                view.setBillingCountry(details.address.country);
            }
        }
        view.setBillingAddressVisible(contactsVisible);
    }

    private void showShippingAddress(ResponseGetCompanyDetails details) {
        // Same rule as the billing section, with an extra name field.
        boolean historyVisible = false;
        if (details.shippingAddress != null) {
            if (!TextUtils.isEmpty(details.shippingAddress.name)) {
                historyVisible = true;
                view.setShippingName(details.shippingAddress.name);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.street)) {
                historyVisible = true;
                view.setShippingStreet(details.shippingAddress.street);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.city)) {
                historyVisible = true;
                view.setShippingCity(details.shippingAddress.city);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.state)) {
                historyVisible = true;
                view.setShippingState(details.shippingAddress.state);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.zip)) {
                historyVisible = true;
                view.setShippingZip(details.shippingAddress.zip);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.country)) {
                historyVisible = true;
                view.setShippingCountry(details.shippingAddress.country);
            }
        }
        view.setShippingAddressVisible(historyVisible);
    }

    private void showSalesAndPurchases(ResponseGetCompanyDetails details) {
        boolean regVisible = false;
        if (details.salesPurchases != null) {
            if (!TextUtils.isEmpty(details.salesPurchases.reference)) {
                regVisible = true;
                view.setReference(details.salesPurchases.reference);
            }
            // The two flags are set whenever salesPurchases exists but do not count toward
            // visibility, so a record with only these flags hides the section.
            view.setCustomerChecked(details.salesPurchases.isCustomer);
            view.setSupplierChecked(details.salesPurchases.isSupplier);
            if (details.salesPurchases.salesTeam != null
                    && !TextUtils.isEmpty(details.salesPurchases.salesTeam.name)) {
                regVisible = true;
                view.setSalesTeam(details.salesPurchases.salesTeam.name);
            }
            if (details.salesPurchases.salesPerson != null
                    && !TextUtils.isEmpty(details.salesPurchases.salesPerson.fullName)) {
                regVisible = true;
                view.setSalesPerson(details.salesPurchases.salesPerson.fullName);
            }
            if (details.salesPurchases.implementedBy != null
                    && !TextUtils.isEmpty(details.salesPurchases.implementedBy.fullName)) {
                regVisible = true;
                view.setImplementedBy(details.salesPurchases.implementedBy.fullName);
            }
            if (!TextUtils.isEmpty(details.salesPurchases.language)) {
                regVisible = true;
                view.setLanguage(details.salesPurchases.language);
            }
        }
        view.setSalesPurchasesVisible(regVisible);
    }

    private void showContacts(ResponseGetCompanyDetails details) {
        boolean contactsVisible = false;
        // The view models are built in the response's order, which onContactClicked relies on when
        // it maps a position back to a Customer.
        if (details.contacts != null && !details.contacts.isEmpty()) {
            contactsVisible = true;
            ArrayList<Attachment> models = new ArrayList<>();
            for (Customer customer : details.contacts)
                models.add(new Attachment(customer));
            view.setContacts(models);
        }
        view.setContactsVisible(contactsVisible);
    }

    private void showOpportunities(ResponseGetCompanyDetails details) {
        boolean opportunitiesVisible = false;
        if (details.opportunities != null && !details.opportunities.isEmpty()) {
            opportunitiesVisible = true;
            // Order is kept so onOpportunityClicked can index the stored list with the view's
            // position.
            ArrayList<Contact> models = new ArrayList<>();
            for (OpportunityItem customer : details.opportunities)
                models.add(new Contact(customer));
            view.setOpportunities(models);
        }
        view.setOpportunitiesVisible(opportunitiesVisible);
    }

    private void showAttachments(ResponseGetCompanyDetails details) {
        boolean attachmentsVisible = false;
        if (details.attachments != null && !details.attachments.isEmpty()) {
            attachmentsVisible = true;
            // Built in the stored list's order, matching the position used by onAttachmentClicked.
            ArrayList<AttachmentViewModel> models = new ArrayList<>();
            for (AttachmentItem attachment : this.details.attachments)
                models.add(new AttachmentViewModel(attachment));
            view.setAttachments(models);
        }
        view.setAttachmentsVisible(attachmentsVisible);
    }

    private void showNotes(ResponseGetCompanyDetails details) {
        // Notes arrive here already reversed by onDetailsLoaded.
        view.setHistory(NoteMapper.map(details.notes));
        // Reapplies the user's expand choice, so refreshing does not collapse an opened history.
        view.setHistoryExpanded(notesExpanded);
    }

    @Override
    public void reload() {
        // Success runs LoadDetailsAction, which calls onDetailsLoaded, and errors run
        // LoadErrorAction, which calls handleError2; the subscription is kept in the inherited
        // subscriptions collection.
        subscriptions.add(interactor.loadCompanyDetails(companyId)
                .subscribe(LoadDetailsAction.create(this), LoadErrorAction.create(this)));
    }

    final void onDetailsLoaded(ResponseGetCompanyDetails response) {
        // Reverses the notes list in place, once for each fresh response, so the history shows
        // them in the reverse of the order received.
        Collections.reverse(response.notes);
        // Stored before showDetails runs, since the attachments section and the click handlers
        // read the field, not the argument.
        this.details = response;
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    /**
     * Package-visible bridge so LoadErrorAction can reach the inherited handleError.
     */
    void handleError2(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void onAttachmentClicked(int position) {
        // The format inserts no separator, so the base URL must end with a slash; the result is
        // base URL + "download/" + shortPath. An out-of-range position throws from get.
        String url = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(), details.attachments.get(position).shortPath);
        view.openUrl(url);
    }

    @Override
    public void onOpportunityClicked(int position) {
        // Positions map straight onto the stored list because showOpportunities kept its order.
        OpportunityItem opportunity = details.opportunities.get(position);
        view.openOpportunityDetails(opportunity._id, opportunity.name);
    }

    @Override
    public void onContactClicked(int position) {
        Customer customer = details.contacts.get(position);
        // Passes the id and display name the contact details screen needs.
        view.openContactDetails(customer._id, customer.fullName);
    }

    @Override
    public void onHistoryClicked() {
        // Kept in a field so showNotes can restore the state after a reload.
        notesExpanded = !notesExpanded;
        view.setHistoryExpanded(notesExpanded);
    }


}
