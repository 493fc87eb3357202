/*
 * Defines how the invoice list screen is wired. The view can open one invoice by id, and the model
 * loads a page of invoices for a filter request along with the total count. The presenter adds
 * nothing to the alphabet presenter.
 */
package com.briritro.easyerp.presentation.screens.invoicelist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

public interface InvoiceListContract {

    interface View2 extends BaseAlphabetListView, PresenterContract<Presenter> {

        void openInvoice(String id);

    }

    interface Model extends BaseAlphabetView {

        /**
         * The presenter treats page 1 as a fresh load that replaces the earlier data.
         */
        rx.Observable<ResponseGetTotalItems<Invoice>> loadInvoices(ProductListRequest request, int page);

    }

    interface Presenter extends BaseAlphabetPresenter {

    }

}
