/*
 * Defines the three roles of the invoice details screen. The view is handed ready-made strings and
 * item lists to display. The model supplies organization settings and invoice details as RxJava
 * observables. The presenter reacts to attachment and history clicks on top of the shared refresh
 * behaviour. The view receives its presenter through PresenterContract, which is how the two are
 * linked.
 */
package com.briritro.easyerp.presentation.screens.invoice.detail.presenter;

import com.briritro.easyerp.data.model.crm.invoice.detail.ResponseGetInvoiceDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.InvoicePaymentItem;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;

import java.util.ArrayList;

public interface InvoiceDetailsContract {

    /**
     * Each show method takes text or item lists that are already prepared, and the shown fragment
     * only puts them into widgets.
     */
    interface View2 extends RefreshView, PresenterContract<Presenter> {

        void showNumber(String number);

        void showAttachments(ArrayList<AttachmentViewModel> attachments);

        void setLoading(boolean isLoading);

        void setStatusBackground(String status);

        void showProducts(ArrayList<InvoicePaymentItem> paymentItems);

        void showCustomerName(String customerName);

        void showTasks(ArrayList<NoteMapper> tasks);

        void showDueDate(String dueDate);

        void showEntries(ArrayList<OrderProductItem> items);

        void showTitle(String title);

        void showTotal(String total);

        void showAmount(String amount);

        void showPaymentDate(String date);

        void showSubtotal(String subtotal);

        void showDescription(String description);

        void showTax(String tax);

        void showDiscount(String discount);

        void showShipping(String shipping);

        void showDeadline(String deadline);

        void showNotes(String notes);

        void showMessage(String message);
    }

    /**
     * Both requests are exposed as RxJava 1 observables, and loadInvoiceDetails needs the id of
     * the invoice the screen was opened for.
     */
    interface Model extends BackHandler {

        rx.Observable<ResponseGetOrganizationSettings> loadOrganizationSettings();

        rx.Observable<ResponseGetInvoiceDetails> loadInvoiceDetails(
                String invoiceId);

    }

    /**
     * In the shown fragment, the int passed to onAttachmentClick is the position of the clicked
     * item in the list.
     */
    interface Presenter extends RefreshPresenter {

        void onAttachmentClick(int id);

        void onHistoryClick();
    }

}
