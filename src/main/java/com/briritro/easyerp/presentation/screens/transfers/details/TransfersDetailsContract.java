/*
 * Declares the three roles of the transfer details screen as nested interfaces: a view that shows
 * text fields, status dates, product rows and attachments; a presenter that handles refresh and
 * attachment taps; and a model that supplies data as RxJava Observables. The view is bound to its
 * presenter through PresenterContract, and the model also takes part in back handling through
 * BackHandler.
 */
package com.briritro.easyerp.presentation.screens.transfers.details;

import com.briritro.easyerp.data.model.inventory.transfers.details.ResponseGetTransferDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.inventory2.TransferRowItemHolder;

import java.util.ArrayList;

import rx.Observable;

public interface TransfersDetailsContract {

    /**
     * The view takes plain display strings and ready-made holder lists, so formatting happens
     * before these methods are called.
     */
    interface TransfersDetailsView extends RefreshView, PresenterContract<TransfersDetailsPresenter> {

        void displayTitle(String title);

        void displayName(String name);

        void displayDate(String date);

        /**
         * A null date shows the status as not reached yet, with the inactive icon.
         */
        void displayPrintedDate(String date);

        void displayPackedDate(String date);

        void displayShippedDate(String date);

        void displayReceivedDate(String date);

        void displayWarehouseTo(String name);

        void displayWarehouseToCountry(String country);

        void displayShippingMethod(String method);

        void displayTrackingReference(String reference);

        /**
         * Receives the full product row list for the transfer in one call.
         */
        void displayProducts(ArrayList<TransferRowItemHolder> items);

        void displayCompanyName(String name);

        void displayCompanyAddress(String address);

        void displayAttachments(ArrayList<AttachmentViewModel> attachments);

        /**
         * Shows or hides the attachments area independently of the list passed to
         * displayAttachments.
         */
        void setAttachmentsVisible(boolean visible);

        void openUrl(String url);
    }

    interface TransfersDetailsPresenter extends RefreshPresenter {

        /**
         * The position is the index of the tapped attachment in the list last given to the view.
         */
        void onAttachmentClicked(int position);

    }

    /**
     * Each call returns a new Observable, and nothing is loaded until a caller subscribes to it.
     */
    interface TransfersDetailsModel extends BackHandler {

        /**
         * Loads one transfer by its identifier, which the screen receives as a string.
         */
        Observable<ResponseGetTransferDetails> getTransferDetails(String transferId);

        /**
         * Takes no argument, so the settings belong to the current organization rather than to the
         * transfer.
         */
        Observable<ResponseGetOrganizationSettings> getOrganizationSettings();

    }

}
