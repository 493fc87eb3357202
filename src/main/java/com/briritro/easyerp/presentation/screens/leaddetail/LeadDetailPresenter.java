/*
 * Turns a loaded lead-details response into calls on the detail view and keeps the screen's state
 * between loads. The constructor registers the presenter with its view. reload asks the repository
 * for the lead by id and subscribes the two callback classes, so a response reaches
 * onDetailsLoaded and an error reaches showError. onDetailsLoaded caches the response, renders it
 * section by section through showDetails and clears the loading state; loadData re-renders the
 * cache and hasData reports whether one exists. The history expanded flag and the cached response
 * outlive each render, and openAttachment needs the cache to be loaded.
 */
package com.briritro.easyerp.presentation.screens.leaddetail;

import android.text.TextUtils;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.ResponseGetLeadDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;

public class LeadDetailPresenter extends BaseRefreshPresenter implements LeadDetailsContract.Presenter {
    private LeadDetailsContract.View2 view;
    private LeadDetailsContract.LeadDetailsRepository router;
    /**
     * Latest response, null until onDetailsLoaded first runs; hasData, loadData and openAttachment
     * all depend on it.
     */
    private ResponseGetLeadDetails leadDetails;
    private String leadId;
    /**
     * Starts false (collapsed), is flipped by toggleHistory and is reapplied on each render in
     * showNotes.
     */
    private boolean historyExpanded;

    /**
     * setPresenter is called last, after all fields are assigned, so the view can call back into a
     * ready presenter.
     */
    public LeadDetailPresenter(LeadDetailsContract.View2 view, LeadDetailsContract.LeadDetailsRepository router, String leadId) {
        this.view = view;
        this.router = router;
        this.leadId = leadId;
        this.view.setPresenter(this);
    }

    /**
     * Each section calls a view setter only for values that are present, so an absent value causes
     * no call at all rather than a blank one.
     */
    private void showDetails(ResponseGetLeadDetails leadDetails) {
        showMainInfo(leadDetails);
        showContactInfo(leadDetails);
        showCompanyInfo(leadDetails);
        showTags(leadDetails);
        showAttachments(leadDetails);
        showNotes(leadDetails);
    }

    /**
     * Package-private so ErrorCallback can reach it; the handling itself is left to the base
     * class's handleError.
     */
    void showError(Throwable err) {
        handleError(err);
    }

    private void showMainInfo(ResponseGetLeadDetails leadDetails) {
        if (leadDetails.workflow != null && !TextUtils.isEmpty(leadDetails.workflow.name))
            view.setCurrentStatus(leadDetails.workflow.name);
        if (!TextUtils.isEmpty(leadDetails.name))
            view.setLeadName(leadDetails.name);
        if (!TextUtils.isEmpty(leadDetails.expectedClosing))
            view.setCloseDate(DateFormatter.of(leadDetails.expectedClosing).toString());
        if (leadDetails.salesPerson != null && !TextUtils.isEmpty(leadDetails.salesPerson.fullName))
            view.setAssignedTo(leadDetails.salesPerson.fullName);
        if (!TextUtils.isEmpty(leadDetails.priority))
            view.setPriority(leadDetails.priority);
        if (!TextUtils.isEmpty(leadDetails.source))
            view.setSource(leadDetails.source);
    }

    /**
     * The flag turns true once any contact field is shown. A response with only an email still
     * makes the contacts section visible, while one with none of these fields hides it.
     */
    private void showContactInfo(ResponseGetLeadDetails leadDetails) {
        boolean contactVisible = false;

        if (leadDetails.contactName != null) {
            // The combined name is set only when both parts are present: with first "Ann" and no
            // last name, the first-name field is shown but no person name.
            if (!TextUtils.isEmpty(leadDetails.contactName.first) &&
                    !TextUtils.isEmpty(leadDetails.contactName.last)) {
                String personName = NameFormatter.getFullName(leadDetails.contactName.first, leadDetails.contactName.last);

                view.setPersonName(personName);
                contactVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.contactName.first)) {
                view.setFirstName(leadDetails.contactName.first);
                contactVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.contactName.last)) {
                view.setLastName(leadDetails.contactName.last);
                contactVisible = true;
            }
        }

        if (!TextUtils.isEmpty(leadDetails.jobPosition)) {
            view.setJobPosition(leadDetails.jobPosition);
            contactVisible = true;
        }

        if (!TextUtils.isEmpty(leadDetails.dateBirth)) {
            String dob = new DateFormatter.DateFormatBuilder(leadDetails.dateBirth).withPattern("MMMM dd, yyyy").toString();
            view.setDob(dob);
            contactVisible = true;
        }

        if (!TextUtils.isEmpty(leadDetails.email)) {
            view.setEmail(leadDetails.email);
            view.setEmailClickable(leadDetails.email);
            contactVisible = true;
        }

        // Only one number is shown, picked in the order phone, mobile, fax. With phone empty and
        // both mobile and fax present, the mobile number is shown and made clickable.
        if (leadDetails.phones != null) {
            if (!TextUtils.isEmpty(leadDetails.phones.phone)) {
                view.setPhone(leadDetails.phones.phone);
                view.setPhoneClickable(leadDetails.phones.phone);
                contactVisible = true;
            } else if (!TextUtils.isEmpty(leadDetails.phones.mobile)) {
                view.setPhone(leadDetails.phones.mobile);
                view.setPhoneClickable(leadDetails.phones.mobile);
                contactVisible = true;
            } else if (!TextUtils.isEmpty(leadDetails.phones.fax)) {
                view.setPhone(leadDetails.phones.fax);
                view.setPhoneClickable(leadDetails.phones.fax);
                contactVisible = true;
            }
        }

        if (!TextUtils.isEmpty(leadDetails.skype)) {
            view.setSkype(leadDetails.skype);
            contactVisible = true;
        }

        if (leadDetails.social != null) {
            if (!TextUtils.isEmpty(leadDetails.social.linkedIn)) {
                view.setLinkedIn(leadDetails.social.linkedIn);
                contactVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.social.facebook)) {
                view.setFacebook(leadDetails.social.facebook);
                contactVisible = true;
            }
        }

        view.setContactsVisible(contactVisible);
    }

    /**
     * The company name comes from tempCompanyField and is shown even when company or its address
     * is null. The address parts need both company and address to be non-null.
     */
    private void showCompanyInfo(ResponseGetLeadDetails leadDetails) {
        boolean companyInfoVisible = false;

        if (!TextUtils.isEmpty(leadDetails.tempCompanyField)) {
            view.setCompanyName(leadDetails.tempCompanyField);
            companyInfoVisible = true;
        }

        if (leadDetails.company != null && leadDetails.company.address != null) {
            if (!TextUtils.isEmpty(leadDetails.company.address.street)) {
                view.setCompanyStreet(leadDetails.company.address.street);
                companyInfoVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.company.address.city)) {
                view.setCompanyCity(leadDetails.company.address.city);
                companyInfoVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.company.address.state)) {
                view.setCompanyState(leadDetails.company.address.state);
                companyInfoVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.company.address.zip)) {
                view.setCompanyZipcode(leadDetails.company.address.zip);
                companyInfoVisible = true;
            }

            if (!TextUtils.isEmpty(leadDetails.company.address.country)) {
                view.setCompanyCountry(leadDetails.company.address.country);
                companyInfoVisible = true;
            }
        }

        view.setCompanyVisible(companyInfoVisible);
    }

    /**
     * With null or empty tags nothing is sent to the view, unlike attachments, which are
     * explicitly hidden.
     */
    private void showTags(ResponseGetLeadDetails leadDetails) {
        if (leadDetails.tags != null && !leadDetails.tags.isEmpty())
            view.setTags(leadDetails.tags);
    }

    /**
     * Items are wrapped in the response's order, so a position in the shown list also indexes
     * leadDetails.attachments in openAttachment.
     */
    private void showAttachments(ResponseGetLeadDetails leadDetails) {
        if (leadDetails.attachments != null && !leadDetails.attachments.isEmpty()) {
            ArrayList<AttachmentViewModel> models = new ArrayList<>();
            for (AttachmentItem item : leadDetails.attachments) {
                models.add(new AttachmentViewModel(item));
            }
            view.setAttachments(models);
        } else {
            view.setAttachmentsVisible(false);
        }
    }

    private void showNotes(ResponseGetLeadDetails leadDetails) {
        // Reverses the response's own list in place for mapping, then restores its order in the
        // cached leadDetails. notes must be non-null.
        Collections.reverse(leadDetails.notes);

        view.setHistory(NoteMapper.map(leadDetails.notes));
        Collections.reverse(leadDetails.notes);
        // Reapplies the current expanded state to the new history.
        view.setHistoryExpanded(historyExpanded);
    }

    /**
     * The response is cached before rendering, so hasData is true from here on. The loading state
     * is cleared only after every section is set.
     */
    final void onDetailsLoaded(ResponseGetLeadDetails leadDetails) {
        this.leadDetails = leadDetails;

        showDetails(this.leadDetails);

        view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    /**
     * Builds the download address as the REST base URL followed by "download/" and the
     * attachment's shortPath; position 0 uses the first attachment. Needs a loaded response and a
     * position within the attachments list.
     */
    @Override
    public void openAttachment(int position) {
        String url = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(), leadDetails.attachments.get(position).shortPath);
        view.openUrl(url);
    }

    /**
     * Each call flips the flag, so two calls return the history to its previous state.
     */
    @Override
    public void toggleHistory() {
        historyExpanded = !historyExpanded;
        view.setHistoryExpanded(historyExpanded);
    }

    /**
     * The subscription is added to the base class's subscriptions. A repeated reload starts
     * another request, and each successful response renders again.
     */
    @Override
    public void reload() {
        subscriptions.add(router.getLeadDetails(leadId).subscribe(LoadedCallback.create(this),
                ErrorCallback.create(this)));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return leadDetails != null;
    }

    /**
     * Renders the cached response again without making a request.
     */
    @Override
    protected void loadData() {
        showDetails(leadDetails);
    }
}
