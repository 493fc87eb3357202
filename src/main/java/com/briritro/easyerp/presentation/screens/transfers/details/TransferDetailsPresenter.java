/*
 * Loads one transfer and the organization settings together, and pushes their fields into the
 * details view. reload zips the two repository requests, and the zip function renders the
 * organization as a side effect while passing the transfer through. When the result arrives,
 * onDetailsLoaded clears the loading state and showDetails fills in the header, the status dates,
 * the destination warehouse, the product rows and the attachments. Any failure goes to the base
 * presenter's handleError. The last transfer and settings are kept in fields so that loadData and
 * onAttachmentClicked can reuse them.
 */
package com.briritro.easyerp.presentation.screens.transfers.details;

import android.text.TextUtils;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.inventory.transfers.details.ResponseGetTransferDetails;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferRowItem;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;

public class TransferDetailsPresenter extends BaseRefreshPresenter implements

        TransfersDetailsContract.TransfersDetailsPresenter {

    private TransfersDetailsContract.TransfersDetailsView  view;
    private TransfersDetailsContract.TransfersDetailsModel repository;
    private String transferId;
    private ResponseGetTransferDetails transferDetails;
    private OrganizationSettings organizationSettings;

    public TransferDetailsPresenter(TransfersDetailsContract.TransfersDetailsView  view, TransfersDetailsContract.TransfersDetailsModel repository, String transferId) {
        this.view        = view;
        this.repository  = repository;
        this.transferId  = transferId;
        view.setPresenter(this);
    }

    /**
     * Zip combiner, run once both requests have emitted. settings must be non-null, while
     * settings.data may be null, which showOrganization ignores. Only the transfer details
     * continue downstream.
     */
    final ResponseGetTransferDetails combineDetails(ResponseGetTransferDetails details, ResponseGetOrganizationSettings settings) {
        showOrganization(settings.data);
        return details;
    }

    /**
     * Wraps each row in a holder, keeping the original order; an empty list gives an empty list.
     */
    private ArrayList<TransferRowItemHolder> mapRows(ArrayList<TransferRowItem> items) {
        ArrayList<TransferRowItemHolder> holders = new ArrayList<>();
        for (TransferRowItem item : items) {
            holders.add(new TransferRowItemHolder(item));
        }
        return holders;
    }

    @Override
    public void onAttachmentClicked(int position) {
        // Indexes the cached attachment list, which showAttachments shows in the same order, so
        // position matches the clicked row. With base URL "B/" and shortPath "p" the result is
        // "B/download/p". The format adds no separator, so the base URL must end with one.
        String url = String.format("%sdownload/%s", Rest.getInstance().getBaseUrl(), transferDetails.attachments.get(position).shortPath);
        view.openUrl(url);
    }

    private void showDetails(ResponseGetTransferDetails details) {
        transferDetails = details;
        view.displayTitle(details.name);
        view.displayName(details.name);
        // The pattern gives day, abbreviated month, year and 24-hour time.
        view.displayDate(DateFormatter.of(details.date).withPattern("dd MMM, yyyy, HH:mm").toString());
        // With no status object the four status views are left as they were. A false flag sends
        // null instead of a formatted date.
        if (details.status != null) {
            view.displayPrintedDate(details.status.printed ? DateFormatter.of(details.status.printedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.displayPackedDate(details.status.packed ? DateFormatter.of(details.status.packedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.displayShippedDate(details.status.shipped ? DateFormatter.of(details.status.shippedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.displayReceivedDate(details.status.received ? DateFormatter.of(details.status.receivedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
        }

        // A missing warehouse or an empty name both send null, so the view always gets a call.
        if (details.warehouseTo != null && !TextUtils.isEmpty(details.warehouseTo.name)) {
            view.displayWarehouseTo(details.warehouseTo.name);
        } else {
            view.displayWarehouseTo(null);
        }

        if (details.warehouseTo != null && details.warehouseTo.address != null && !TextUtils.isEmpty(details.warehouseTo.address.country)) {
            view.displayWarehouseToCountry(details.warehouseTo.address.country);
        } else {
            view.displayWarehouseToCountry(null);
        }
        view.displayShippingMethod(details.shippingMethod);
        view.displayTrackingReference(details.reference);
        view.displayProducts(mapRows(details.orderRows));
        // Attachments are read from the freshly stored transferDetails. A null or empty list hides
        // the section instead of showing an empty list.
        showAttachments(transferDetails);
    }

    private void showOrganization(OrganizationSettings organizationSettings) {
        this.organizationSettings = organizationSettings;
        // Null settings leave the company views untouched, and the address is formatted only when
        // present.
        if (this.organizationSettings != null) {
            view.displayCompanyName(this.organizationSettings.name);
            if (this.organizationSettings.address != null) {
                view.displayCompanyAddress(NameFormatter.formatAddress(this.organizationSettings.address));
            }
        }
    }

    private void showAttachments(ResponseGetTransferDetails details) {
        if (details.attachments != null && !details.attachments.isEmpty()) {
            ArrayList<AttachmentViewModel> list = new ArrayList<>();
            for (AttachmentItem item : details.attachments) {
                list.add(new AttachmentViewModel(item));
            }
            view.displayAttachments(list);
        } else {
            view.setAttachmentsVisible(false);
        }
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * The loading state is cleared before rendering, so the view leaves its progress or error
     * state before the content is filled.
     */
    final void onDetailsLoaded(ResponseGetTransferDetails details) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    @Override
    public void reload() {
        // zipWith emits only after both requests succeed. An error from either one ends the chain
        // in onLoadError. The subscription is added to the base presenter's subscriptions
        // collection.
        subscriptions.add(repository.getTransferDetails(transferId).zipWith(repository.getOrganizationSettings(), (details, settings) -> {
            return combineDetails(details, settings);
        }).subscribe(details -> onDetailsLoaded(details), throwable -> onLoadError(throwable)));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        // Reports no data regardless of the cached fields.
        return false;
    }

    @Override
    protected void loadData() {
        // Re-renders from the cached fields without a new request, details first and then the
        // organization.
        showDetails(transferDetails);
        showOrganization(organizationSettings);
    }
}
