/*
 * reload requests one opportunity and hands the result to OpportunityDetailsAction and any error
 * to ErrorAction. onDetailsLoaded and onError are the package-visible entry points those callbacks
 * use. The last successful response is cached in details: loadData redraws from it and hasData
 * reports it to BaseRefreshPresenter. The click handlers read the same cache. historyExpanded is
 * separate view state that every redraw reapplies, so it survives reloads.
 */
package com.briritro.easyerp.presentation.screens.opportunity.detail;

import android.text.TextUtils;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.leads.detail.Customer;
import com.briritro.easyerp.data.model.crm.opportunities.detail.ResponseGetOpportunityDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Loads one opportunity and shows it: stage, revenue, closing date, assignee and tags, its
 * company, its contact, attachments and history. The view's setters carry the names of the
 * fields their layout ids name (setWebsite shows the revenue, setSkype the closing date, setSource
 * the company's name, ...).
 */
public class OpportunityDetailsPresenterImpl extends BaseRefreshPresenter
        implements OpportunityDetailsContract.OpportunityDetailsPresenter {

    private final OpportunityDetailsContract.OpportunityDetailsView view;
    private final OpportunityDetailsContract.OpportunityDetailsRepository repository;
    private final String opportunityId;
    /**
     * Null until the first successful load; the click handlers, hasData and loadData all read it.
     */
    private ResponseGetOpportunityDetails details;
    /**
     * Kept across reloads, because showDetails reapplies it on every redraw.
     */
    private boolean historyExpanded;

    public OpportunityDetailsPresenterImpl(OpportunityDetailsContract.OpportunityDetailsView view,
                                           OpportunityDetailsContract.OpportunityDetailsRepository repository,
                                           String opportunityId) {
        this.view = view;
        this.repository = repository;
        this.opportunityId = opportunityId;
        // Registers with the view in the constructor, so the view has its presenter before reload
        // is ever called.
        view.setPresenter(this);
    }

    @Override
    public void reload() {
        // No schedulers are set here, so callbacks arrive on whatever threads the repository's
        // observable uses.
        subscriptions.add(repository.getOpportunityDetails(opportunityId)
                .subscribe(OpportunityDetailsAction.create(this), ErrorAction.create(this)));
    }

    /**
     * Stores the response before drawing, so hasData and the click handlers already see it while
     * the fields are filled.
     */
    final void onDetailsLoaded(ResponseGetOpportunityDetails details) {
        this.details = details;
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    /**
     * details is left untouched, so an earlier successful load stays cached after a failed reload.
     */
    final void onError(Throwable error) {
        handleError(error);
    }

    private void showDetails(ResponseGetOpportunityDetails details) {
        // Each field is set only when present, so a missing value leaves whatever the view already
        // showed, including text from an earlier load.
        if (!TextUtils.isEmpty(details.name)) view.setTitle(details.name);
        if (details.workflow != null && !TextUtils.isEmpty(details.workflow.name)) view.setStatus(details.workflow.name);
        if (details.expectedRevenue != null) {
            // Two decimals in the US locale: value 1500.5 with currency "EUR" gives "1500.50 EUR",
            // and with an empty currency gives "1500.50 $".
            view.setWebsite(String.format(Locale.US, "%.2f %s", details.expectedRevenue.value,
                    TextUtils.isEmpty(details.expectedRevenue.currency) ? "$" : details.expectedRevenue.currency));
        }
        if (DateFormatter.isValid(details.expectedClosing)) view.setSkype(DateFormatter.formatDate(details.expectedClosing));
        if (details.salesPerson != null) {
            // Prefers fullName and falls back to name only when fullName is empty.
            view.setOwner(TextUtils.isEmpty(details.salesPerson.fullName) ? details.salesPerson.name : details.salesPerson.fullName);
        }
        // Null tags become an empty list, so the view always receives a list.
        view.setTags(details.tags == null ? new ArrayList<>() : details.tags);
        showCompany(details.company);
        showContact(details.customer);
        ArrayList<AttachmentViewModel> attachments = new ArrayList<>();
        if (details.attachments != null) {
            for (AttachmentItem item : details.attachments) attachments.add(new AttachmentViewModel(item));
        }
        view.setAttachments(attachments);
        // The section is shown only when at least one attachment was built.
        view.showAttachments(!attachments.isEmpty());
        if (details.notes != null) {
            ArrayList<NoteMapper> history = NoteMapper.map(details.notes);
            // Reverses the order NoteMapper.map returns before handing the list to the view.
            Collections.reverse(history);
            view.setHistory(history);
        }
        // Applied after the history is set, so a reload keeps the user's expand choice.
        view.expandHistory(historyExpanded);
    }

    private void showCompany(Customer company) {
        // Visibility follows whether a company exists; with none, every other company setter is
        // skipped.
        view.setStatusVisible(company != null);
        if (company == null) return;
        if (!TextUtils.isEmpty(company.imageSrc)) view.loadAvatar(company.imageSrc);
        if (!TextUtils.isEmpty(company.website)) view.setUrl(company.website);
        if (!TextUtils.isEmpty(company.fullName)) view.setSource(company.fullName);
        if (company.address != null) {
            if (!TextUtils.isEmpty(company.address.street)) view.setStage(company.address.street);
            if (!TextUtils.isEmpty(company.address.city)) view.setValue(company.address.city);
            if (!TextUtils.isEmpty(company.address.state)) view.setProbability(company.address.state);
            if (!TextUtils.isEmpty(company.address.zip)) view.setName(company.address.zip);
            if (!TextUtils.isEmpty(company.address.country)) view.setAddress(company.address.country);
        }
        if (company.phones != null && !TextUtils.isEmpty(company.phones.phone)) {
            // Text and tap target are set together, and only for a non-empty phone.
            view.setPhone(company.phones.phone);
            view.bindPhoneLink(company.phones.phone);
        }
        if (!TextUtils.isEmpty(company.email)) {
            view.setEmail(company.email);
            view.bindEmailLink(company.email);
        }
    }

    private void showContact(Customer customer) {
        // The contact section's visibility goes through setHistoryVisible, and the contacts list
        // holds at most one entry.
        view.setHistoryVisible(customer != null);
        ArrayList<Attachment> contacts = new ArrayList<>();
        if (customer != null) contacts.add(new Attachment(customer));
        view.setContacts(contacts);
    }

    @Override
    public void onImageClick() {
        // Does nothing until details are loaded or when the opportunity has no company.
        if (details != null && details.company != null) {
            view.openCompanyDetails(details.company._id, details.company.fullName);
        }
    }

    @Override
    public void onHistoryClick() {
        historyExpanded = !historyExpanded;
        view.expandHistory(historyExpanded);
    }

    @Override
    public void onAttachmentClick(int position) {
        // Needs loaded details. position indexes details.attachments, the same order used to build
        // the view's list. The URL is the base URL followed by "download/" and shortPath, so base
        // "B/" and path "p" give "B/download/p".
        view.openUrl(String.format("%sdownload/%s", Rest.getInstance().getBaseUrl(), details.attachments.get(position).shortPath));
    }

    @Override
    public void onContactClick(int position) {
        // Only one contact is ever listed, so position is not used.
        view.openPersonDetails(details.customer._id, details.customer.fullName);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // True once any load has succeeded, since only onDetailsLoaded assigns details.
        return details != null;
    }

    @Override
    protected void loadData() {
        // Redraws from the cache without a request; details must be non-null here, since
        // showDetails dereferences it.
        showDetails(details);
    }
}
