/*
 * Adds order and payment pages, order details and organization settings to InvoiceRepository, so
 * one object serves a module's invoice, order and payment screens. It reuses the parent's
 * CrmService helper, its PAGE_SIZE of 20 and applySchedulers. The module id passed up is used only
 * by the inherited filter loading.
 */
package com.briritro.easyerp.domain.repository;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.order.Order;
import com.briritro.easyerp.data.model.crm.order.detail.ResponseGetOrderDetails;
import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.domain.repositories.InvoiceRepository;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.common.callbacks.PaymentDetailsContract;
import com.briritro.easyerp.presentation.screens.orderdetail.OrderDetailsContract;
import com.briritro.easyerp.presentation.screens.orderlist.OrderListContract;
import com.briritro.easyerp.presentation.screens.payments.list.PaymentListContract;

import rx.Observable;

/** A module's orders and payments from the server, beside its invoices; the organization's settings. */
public class DataManager extends InvoiceRepository implements PaymentListContract.Model, PaymentDetailsContract.Model,
        OrderListContract.OrderListModel, OrderDetailsContract.OrderDetailsModel {

    /**
     * The module id is stored by InvoiceRepository, which is the only place that reads it.
     */
    public DataManager(int moduleId) {
        super(moduleId);
    }

    @Override
    public Observable<ResponseGetTotalItems<Order>> getOrders(ProductListRequest request, int page) {
        // Same request shape as the invoices: page, PAGE_SIZE, query and selected filters; request
        // must not be null.
        return applySchedulers(service().getOrders(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetOrderDetails> getOrderDetails(String orderId) {
        return applySchedulers(service().getOrderDetails(orderId));
    }

    @Override
    public Observable<ResponseGetTotalItems<Payment>> getPayments(ProductListRequest request, int page) {
        // Payments are paged the same way and with the same page size as orders and invoices.
        return applySchedulers(service().getPayments(page, PAGE_SIZE, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetOrganizationSettings> getOrganizationSettings() {
        // Same server call as the inherited loadOrganizationSettings, exposed under the name this
        // contract asks for.
        return applySchedulers(Rest.getInstance().getUserService().getOrganizationSettings());
    }
}
