/*
 * Loads one person's CRM details and pushes them into the view one section at a time. reload
 * subscribes to the repository for personId. On success, showDetails clears the loading state,
 * stores the response and binds every section; on error, the base refresh presenter's handleError
 * takes over. The stored response is shared state: the company, opportunity and attachment click
 * handlers read it by position, so they rely on a successful load, and loadData rebinds it without
 * fetching again.
 */
package com.briritro.easyerp.presentation.screens.persondetails;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.briritro.easyerp.data.model.crm.persons.details.ResponseGetPersonDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates.LoadState;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsContract.PersonDetailsRepository;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsContract.PersonDetailsView;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;

import rx.functions.Action1;

public class PersonDetailsPresenter extends BaseRefreshPresenter
        implements PersonDetailsContract.PersonDetailsPresenter {

    /**
     * Toggled by onHistoryClick and starts false. It is reapplied whenever notes are bound, so a
     * reload keeps the user's choice.
     */
    private boolean expanded;

    /**
     * Null until the first successful load; hasData reports this, while the click handlers read it
     * without checking.
     */
    private ResponseGetPersonDetails personDetails;

    private PersonDetailsView view;
    private PersonDetailsRepository model;
    /**
     * Sent to the repository on every reload.
     */
    private String personId;

    public PersonDetailsPresenter(PersonDetailsView view,
                                  PersonDetailsRepository model,
                                  String personId) {

        this.view = view;
        this.model = model;

        this.personId = personId;

        // The view gets this presenter as soon as it is built, before any data exists.
        view.setPresenter(this);
    }

    /**
     * Each binder copes with null nested objects, but details itself must not be null.
     */
    private void showDetailsSections(ResponseGetPersonDetails details) {
        bindBasicInfo(details);
        bindSocial(details);
        bindAddresses(details);
        bindSalesPurchases(details);
        bindCompany(details);
        bindOpportunities(details);
        bindAttachments(details);
        bindNotes(details);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return personDetails != null;
    }

    @Override
    protected void loadData() {
        // Needs a stored response: with personDetails still null, the binders would dereference
        // null.
        showDetailsSections(personDetails);
    }

    /**
     * Empty fields leave the view's current values in place; only the job position row is actively
     * hidden.
     */
    private void bindBasicInfo(ResponseGetPersonDetails details) {
        if (!TextUtils.isEmpty(details.fullName)) {
            view.setTitle(details.fullName);
        }
        if (!TextUtils.isEmpty(details.imageSrc)) {
            view.showPhoto(details.imageSrc);
        }

        if (!TextUtils.isEmpty(details.jobPosition)) {
            view.setJobPositionVisible(true);
            view.setJobPosition(details.jobPosition);
        } else {
            view.setJobPositionVisible(false);
        }

        // Each contact value is set twice, once as text and once bound to an action.
        if (!TextUtils.isEmpty(details.email)) {
            view.setEmail(details.email);
            view.showEmailSocial(details.email);
        }

        if (details.phones != null) {
            if (!TextUtils.isEmpty(details.phones.phone)) {
                view.setPhone(details.phones.phone);
                view.bindPersonPhone(details.phones.phone);
            }
            if (!TextUtils.isEmpty(details.phones.mobile)) {
                String mobile = details.phones.mobile;

                view.setMobile(mobile);
                view.bindPersonMobile(mobile);
            }
        }
        if (!TextUtils.isEmpty(details.dateBirth)) {
            view.setDateOfBirth(
                    DateFormatter.of(details.dateBirth)
                            .withPattern("dd MMM, yyyy").toString()
            );
        }

        if (!TextUtils.isEmpty(details.skype)) {
            String skypeId = details.skype;

            view.setSkype(skypeId);
            // The id goes into a skype URI, so an id of user1 becomes skype:user1.
            view.showSkype(String.format("skype:%s", skypeId));
        }
    }

    /**
     * LinkedIn and Facebook are each handled on their own, and a missing one gets no visibility
     * change.
     */
    private void bindSocial(ResponseGetPersonDetails details) {
        if (details.social != null) {
            if (!TextUtils.isEmpty(details.social.linkedIn)) {
                view.setLinkedIn(details.social.linkedIn);
                view.showLinkedIn(details.social.linkedIn);
            }
            if (!TextUtils.isEmpty(details.social.facebook)) {
                view.setFacebook(details.social.facebook);
                view.showFacebook(details.social.facebook);
            }
        }
    }

    /**
     * Billing fields come from address and shipping fields from shippingAddress, and each is set
     * only when it is non-empty.
     */
    private void bindAddresses(ResponseGetPersonDetails details) {

        if (details.address != null) {
            if (!TextUtils.isEmpty(details.address.street)) {
                view.setBillingStreet(details.address.street);
            }
            if (!TextUtils.isEmpty(details.address.city)) {
                view.setBillingCity(details.address.city);
            }
            if (!TextUtils.isEmpty(details.address.state)) {
                view.setBillingState(details.address.state);
            }
            if (!TextUtils.isEmpty(details.address.zip)) {
                view.setBillingZip(details.address.zip);
            }
            if (!TextUtils.isEmpty(details.address.country)) {
                view.setBillingCountry(details.address.country);
            }
        }

        if (details.shippingAddress != null) {
            if (!TextUtils.isEmpty(details.shippingAddress.name)) {
                view.setShippingName(details.shippingAddress.name);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.street)) {
                view.setShippingStreet(details.shippingAddress.street);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.city)) {
                view.setShippingCity(details.shippingAddress.city);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.state)) {
                view.setShippingState(details.shippingAddress.state);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.zip)) {
                view.setShippingZip(details.shippingAddress.zip);
            }
            if (!TextUtils.isEmpty(details.shippingAddress.country)) {
                view.setShippingCountry(details.shippingAddress.country);
            }
        }
    }

    private void bindSalesPurchases(ResponseGetPersonDetails details) {
        // The section shows only if the person is a customer, a supplier or both. For example,
        // isCustomer false and isSupplier true shows it with only Supplier checked; both false, or
        // a null salesPurchases, hides it and sets nothing else.
        if (details.salesPurchases != null
                && (details.salesPurchases.isCustomer
                || details.salesPurchases.isSupplier)) {

            view.setSalesPurchasesVisible(true);

            view.setCustomerChecked(details.salesPurchases.isCustomer);
            view.setSupplierChecked(details.salesPurchases.isSupplier);

            if (details.salesPurchases.salesTeam != null) {
                if (!TextUtils.isEmpty(details.salesPurchases.salesTeam.name)) {
                    view.setSalesTeam(details.salesPurchases.salesTeam.name);
                }
            }

            if (details.salesPurchases.salesPerson != null) {
                if (!TextUtils.isEmpty(details.salesPurchases.salesPerson.fullName)) {
                    view.setSalesPerson(details.salesPurchases.salesPerson.fullName);
                }
            }

            if (details.salesPurchases.implementedBy != null) {
                if (!TextUtils.isEmpty(details.salesPurchases.implementedBy.fullName)) {
                    view.setImplementedBy(details.salesPurchases.implementedBy.fullName);
                }
            }

            if (!TextUtils.isEmpty(details.salesPurchases.reference)) {
                view.setReference(details.salesPurchases.reference);
            }

            if (!TextUtils.isEmpty(details.salesPurchases.language)) {
                view.setLanguage(details.salesPurchases.language);
            }
        } else {
            view.setSalesPurchasesVisible(false);
        }
    }

    private void bindCompany(ResponseGetPersonDetails details) {
        // The company name is the gate: without it the whole section is hidden, even when other
        // company data is present.
        if (details.company != null && !TextUtils.isEmpty(details.company.fullName)) {
            view.setCompanySectionVisible(true);

            view.setCompanyNameVisible(true);
            view.setCompanyName(details.company.fullName);

            if (!TextUtils.isEmpty(details.company.imageSrc)) {
                view.setCompanyImage(details.company.imageSrc);
            }
            if (!TextUtils.isEmpty(details.company.website)) {
                view.setWebsiteLink(details.company.website);
            }

            if (details.company.address != null) {
                if (!TextUtils.isEmpty(details.company.address.street)) {
                    view.setCompanyStreet(details.company.address.street);
                }

                if (!TextUtils.isEmpty(details.company.address.city)) {
                    view.setCompanyCity(details.company.address.city);
                }

                if (!TextUtils.isEmpty(details.company.address.state)) {
                    view.setCompanyState(details.company.address.state);
                }

                if (!TextUtils.isEmpty(details.company.address.zip)) {
                    view.setCompanyZip(details.company.address.zip);
                }

                if (!TextUtils.isEmpty(details.company.address.country)) {
                    view.setCompanyCountry(details.company.address.country);
                }
            }

            // Only the first non-empty company number is shown: phone, then mobile, then fax
            if (details.company.phones != null) {
                if (!TextUtils.isEmpty(details.company.phones.phone)) {
                    view.setCompanyPhone(details.company.phones.phone);
                    view.bindCompanyPhone(details.company.phones.phone);

                } else if (!TextUtils.isEmpty(details.company.phones.mobile)) {
                    view.setCompanyPhone(details.company.phones.mobile);
                    view.bindCompanyPhone(details.company.phones.mobile);

                } else if (!TextUtils.isEmpty(details.company.phones.fax)) {
                    view.setCompanyPhone(details.company.phones.fax);
                    view.bindCompanyPhone(details.company.phones.fax);
                }
            }

            if (!TextUtils.isEmpty(details.company.email)) {

                view.setCompanyEmailText(details.company.email);
                view.bindCompanyEmail(details.company.email);
            }

        } else {
            view.setCompanyNameVisible(false);
            view.setCompanySectionVisible(false);
        }
    }

    private void bindOpportunities(ResponseGetPersonDetails details) {
        // Never sets the section visible; it is only hidden when the list is null or empty.
        if (details.opportunities != null && !details.opportunities.isEmpty()) {
            ArrayList<Contact> opportunities = new ArrayList();

            for (OpportunityItem item : details.opportunities) {
                // Items are wrapped in response order, so a list position matches the index
                // onItemSelected uses.
                Contact contact = new Contact(item);
                opportunities.add(contact);
            }

            view.setOpportunities(opportunities);
        } else {
            view.setOpportunitiesVisible(false);
        }
    }

    private void bindAttachments(ResponseGetPersonDetails details) {
        ArrayList<AttachmentViewModel> attachments = new ArrayList<>();

        if (details.attachments != null && !details.attachments.isEmpty()) {
            // Same order as the response, which keeps positions aligned with onAttachmentSelected.
            for (AttachmentItem item : details.attachments) {
                AttachmentViewModel attachmentViewModel = new AttachmentViewModel(item);
                attachments.add(attachmentViewModel);
            }

            view.setAttachments(attachments);

        } else {
            view.setAttachmentsVisible(false);
        }
    }

    private void bindNotes(ResponseGetPersonDetails details) {
        // With no notes, the history is left as it was and the expansion state is not reapplied.
        if (details.notes != null && !details.notes.isEmpty()) {
            // Reverses the response's own list in place for mapping, then restores its order, so
            // the stored personDetails keeps its original order.
            Collections.reverse(details.notes);
            view.setHistory(NoteMapper.map(details.notes));
            Collections.reverse(details.notes);
            // Reapplies the user's last expansion state after the history is replaced.
            view.setHistoryExpanded(expanded);
        }
    }

    @Override
    public void onHistoryClick() {
        // Starts false, so the first click expands the history.
        expanded = !expanded;

        view.setHistoryExpanded(expanded);
    }

    @Override
    public void onCompanyClick() {
        // Needs a loaded response with a non-null company.
        view.openCompanyDetails(
                personDetails.company.id, personDetails.company.fullName);
    }

    @Override
    public void reload() {
        // The subscription is kept in the base class's subscriptions. No scheduler is set here, so
        // the view calls run on whatever thread the repository's observable emits on.
        subscriptions.add(
                model
                        .getPersonDetails(personId)
                        .subscribe(new Action1<ResponseGetPersonDetails>() {
                            @Override
                            public void call(ResponseGetPersonDetails responseGetPersonDetails) {
                                PersonDetailsPresenter.this
                                        .showDetails(responseGetPersonDetails);
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // Errors are handed to the base class's handleError.
                                PersonDetailsPresenter.this.onLoadError(throwable);
                            }
                        })
        );
    }

    @Override
    public void onItemSelected(int position) {
        // Position indexes the stored list in the order bindOpportunities wrapped it; a position
        // outside the list throws.
        OpportunityItem opportunity = personDetails.opportunities.get(position);
        String opportunityId = opportunity._id;
        String opportunityName = opportunity.name;
        view.openOpportunityDetails(opportunityId, opportunityName);
    }

    @Override
    public void onAttachmentSelected(int position) {
        // Joins the base URL, download/ and the stored short path, so base B/ with short path p
        // gives B/download/p. The base URL is expected to end with a slash.
        String url = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(),
                personDetails.attachments.get(position).shortPath);
        view.openUrl(url);
    }

    final void showDetails(ResponseGetPersonDetails responseGetPersonDetails) {
        // The loading state is cleared and the response stored before binding, so handlers
        // triggered during binding read the new data.
        view.setLoadingState(LoadState.NONE);
        this.personDetails = responseGetPersonDetails;
        this.showDetailsSections(this.personDetails);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }


}
