/*
 * Defines the payment list contract. The Model fetches one page of payments for a filter request
 * as an Observable, and the Presenter adds nothing beyond the alphabet filter presenter. View2
 * adds opening a payment's details to the alphabet list view.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

public interface PaymentListContract {

    interface Model extends BaseAlphabetView {

        rx.Observable<ResponseGetTotalItems<Payment>> getPayments(ProductListRequest request, int page);
    }

    interface Presenter extends BaseAlphabetPresenter {
        //nothing so far
    }

    interface View2 extends BaseAlphabetListView, PresenterContract<Presenter> {

        /**
         * PaymentListPresenter calls this only after selectItem succeeds; the fragment treats null
         * as clearing the details pane.
         */
        void openPaymentDetails(Payment payment);
    }
}
