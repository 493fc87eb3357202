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

/**
 * Contract for the transfer details screen and its data sources.
 */
public interface TransfersDetailsContract {

    interface TransfersDetailsView extends RefreshView, PresenterContract<TransfersDetailsPresenter> {

        void setTitle(String title);

        void setItems(ArrayList<TransferRowItemHolder> items);

        void setEmptyVisible(boolean show);

        void setAttachments(ArrayList<AttachmentViewModel> attachments);

        void setNumber(String number);

        void setDate(String date);

        void setFromWarehouse(String name);

        void setToWarehouse(String name);

        void setCreatedBy(String created);

        /**
         * The fragment treats a null or empty status as unset. It then shows the default label
         * with the inactive icon.
         */
        void setPrintStatus(String status);

        void setFulfilledStatus(String status);

        void setShippedStatus(String status);

        void setReceivedStatus(String status);

        void setComment(String comment);

        void setDescription(String description);

        void setSearchText(String searchText);

        /**
         * The fragment passes the message to IntentHelper.open rather than showing it in place.
         */
        void showMessage(String message);
    }

    interface TransfersDetailsPresenter extends RefreshPresenter {

        /**
         * The position indexes the attachments last passed to setAttachments.
         */
        void onAttachmentClicked(int position);

    }

    interface TransfersDetailsModel extends BackHandler {

        /**
         * Emits the details for one transfer id.
         */
        Observable<ResponseGetTransferDetails> getTransferDetails(String transferId);

        /**
         * Organization settings come from a separate request.
         */
        Observable<ResponseGetOrganizationSettings> getOrganizationSettings();

    }

}
