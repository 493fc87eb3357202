/*
 * Contract for the transfers list screen: the view adds opening a transfer's details to the
 * alphabet list view, the presenter adds nothing to the alphabet presenter, and the model supplies
 * paged transfer data as an Observable.
 */
package com.briritro.easyerp.presentation.screens.transfers.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.transfers.details.TransferItem;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import rx.Observable;

public interface TransfersListContract {

    interface TransfersListView extends BaseAlphabetListView, PresenterContract<TransfersListPresenter> {

        void openDetails(String transferId);

    }

    interface TransfersListPresenter extends BaseAlphabetPresenter {

    }

    interface TransfersListModel extends BaseAlphabetView, BackHandler {

        /**
         * Returns one page of transfers for the given filter request together with the overall
         * total. The list presenter asks for page 1 first and treats it as the start of a fresh
         * list.
         */
        Observable<ResponseGetTotalItems<TransferItem>> fetchTransfers(ProductListRequest request,
                                                                          int pageNumber);

    }

}
