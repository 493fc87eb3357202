/*
 * Declares the three roles of the order details screen. The model supplies organization settings
 * and one order's details as rx Observables. The presenter adds attachment taps and history
 * requests to the shared refresh behavior. The view receives every field as a display-ready string
 * or list. The view is paired with its presenter through PresenterContract, so the presenter must
 * be handed to the view before any view callback reaches it.
 */
package com.briritro.easyerp.presentation.screens.orderdetail;

import com.briritro.easyerp.data.model.crm.order.detail.ResponseGetOrderDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;

import java.util.ArrayList;

public interface OrderDetailsContract {

    interface OrderDetailsModel extends BackHandler {
        rx.Observable<ResponseGetOrganizationSettings> getOrganizationSettings();
        rx.Observable<ResponseGetOrderDetails> getOrderDetails(String leadId);
    }

    interface OrderDetailsPresenter extends RefreshPresenter {
        /**
         * position is the adapter position of the tapped attachment, as forwarded by the
         * fragment's click listener.
         */
        void onAttachmentClicked(int position);
        void onHistoryRequested();
    }

    /**
     * Every setter receives a value that is already formatted; the fragment implementation only
     * writes it into a view or adapter.
     */
    interface OrderDetailsView extends RefreshView, PresenterContract<OrderDetailsPresenter> {
        void setStatus(String status);
        void setAttachments(ArrayList<AttachmentViewModel> attachments);
        void setLoading(boolean isLoading);
        /**
         * Takes a status text like setStatus does and turns it into the badge background, so both
         * are normally fed the same value.
         */
        void setStatusColor(String status);
        void setItems(ArrayList<NoteMapper> items);
        void setCustomer(String customer);
        void setProducts(ArrayList<OrderProductItem> items);
        void setDate(String date);
        void setOrderNumber(String orderNumber);
        void setTotal(String total);
        void setTax(String tax);
        void setDiscount(String discount);
        void setSubtotal(String subtotal);
        void setShipping(String shipping);
        void setComment(String comment);
        void setDelivery(String delivery);
        void setPayment(String payment);
        void setDeliveryDate(String deliveryDate);
        void setNotes(String notes);
        void setContact(String contact);
        void setEmail(String email);
        void setPhone(String phone);
        void setAddress(String address);
        void setCity(String city);
        void setCountry(String country);
        void setZip(String zip);
        void setReference(String reference);
        void showMessage(String message);
    }
}
