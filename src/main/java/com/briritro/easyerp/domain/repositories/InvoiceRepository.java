/*
 * Loads a module's invoice pages, invoice details, list filters and the organization settings,
 * each through applySchedulers. The module id given at construction only shapes the filter key;
 * the invoice calls don't send it. The orders and payments DataManager extends this class and
 * reuses its page size and its service helper.
 */
package com.briritro.easyerp.domain.repositories;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.data.model.crm.invoice.detail.ResponseGetInvoiceDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.invoice.detail.presenter.InvoiceDetailsContract;
import com.briritro.easyerp.presentation.screens.invoicelist.InvoiceListContract;

import rx.Observable;

/**
 * A module's invoices from the server: pages of the list and an invoice's details. The module's
 * lists share its filters (content type "moduleID").
 */
public class InvoiceRepository extends RxSchedulingBase implements InvoiceListContract.Model, InvoiceDetailsContract.Model {

    /** Items per page. */
    public static final int PAGE_SIZE = 20;

    /**
     * Protected so subclasses can read it; it is fixed for the object's whole life.
     */
    protected final int moduleId;

    public InvoiceRepository(int moduleId) {
        this.moduleId = moduleId;
    }

    public Observable<ResponseFilters> loadFilters() {
        // The filter key is "module" followed by the id, so moduleId 64 asks for the filters of
        // "module64".
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("module" + moduleId));
    }

    @Override
    public Observable<ResponseGetTotalItems<Invoice>> loadInvoices(ProductListRequest request, int page) {
        // Sends the page number and PAGE_SIZE of 20 with the request's query and selected filters;
        // request must not be null.
        return applySchedulers(service().getInvoices(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetInvoiceDetails> loadInvoiceDetails(String invoiceId) {
        return applySchedulers(service().getInvoiceDetails(invoiceId));
    }

    @Override
    public Observable<ResponseGetOrganizationSettings> loadOrganizationSettings() {
        return applySchedulers(Rest.getInstance().getUserService().getOrganizationSettings());
    }

    /**
     * Asks Rest for a CrmService on every call rather than holding one; protected so subclasses
     * build their requests the same way.
     */
    protected static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }
}
