/*
 * Loads one order's details together with the organization settings and pushes each value into the
 * order detail view as display text. reload zips the two requests: applySettings fills the seller
 * fields when both results arrive, then onDetailsLoaded clears the loading state and showDetails
 * fills the order fields, lists and history state. The latest details and settings are cached, so
 * loadData can redraw them and hasData can report whether a load succeeded. The history toggle and
 * attachment clicks also use that cached state.
 */
package com.briritro.easyerp.presentation.screens.orderdetail;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import com.briritro.easyerp.data.model.crm.order.detail.OrderProduct;
import com.briritro.easyerp.data.model.crm.order.detail.ResponseGetOrderDetails;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class OrderDetailPresenter extends BaseRefreshPresenter implements OrderDetailsContract.OrderDetailsPresenter {

    private OrderDetailsContract.OrderDetailsModel interactor;
    private OrderDetailsContract.OrderDetailsView view;
    private String orderId;
    private ResponseGetOrderDetails details;
    private OrganizationSettings settings;
    /**
     * Currency format from CurrencyFormatProvider, used for each price passed to
     * NameFormatter.formatPrice.
     */
    private DecimalFormat decimalFormat;
    /**
     * Whether the history section is open; onHistoryRequested toggles it, and each showDetails
     * reapplies it so a reload keeps the same state.
     */
    private boolean detailsExpanded;

    /**
     * Registers itself with the view immediately, so the view has its presenter before reload can
     * be called.
     */
    public OrderDetailPresenter(OrderDetailsContract.OrderDetailsView view,
                                OrderDetailsContract.OrderDetailsModel interactor, String orderId) {
        this.view = view;
        this.interactor = interactor;
        this.orderId = orderId;
        view.setPresenter(this);
        decimalFormat = new CurrencyFormatProvider().getFormat();
    }

    /**
     * Combiner for the zip in reload: it shows the settings as a side effect and passes the
     * details on unchanged, so the settings are drawn before the details.
     */
    private ResponseGetOrderDetails applySettings(ResponseGetOrderDetails responseGetOrderDetails,
                                                  ResponseGetOrganizationSettings responseGetOrganizationSettings) {
        showSettings(responseGetOrganizationSettings.data);
        return responseGetOrderDetails;
    }

    /**
     * Builds one item per product, in the same order, each carrying the currency symbol; an empty
     * product list gives an empty list.
     */
    private ArrayList<OrderProductItem> mapProducts(ArrayList<OrderProduct> products,
                                                    String currency) {
        ArrayList<OrderProductItem> list = new ArrayList<>();
        for (OrderProduct product : products) {
            list.add(new OrderProductItem(product,currency));
        }
        return list;
    }

    /**
     * Caches details for hasData, loadData and onAttachmentClicked, then fills the view. The
     * setter names differ from their values: setDiscount gets the expected date, setSubtotal the
     * order date, and setTotal and setTax the supplier name and address.
     */
    private void showDetails(ResponseGetOrderDetails details) {
        this.details = details;
        view.setStatus(details.workflow.name);
        view.setStatusColor(details.workflow.status);

        view.setOrderNumber(details.name);

        view.setDiscount(DateFormatter.of(details.expectedDate)
                .withPattern("dd MMM, yyyy")
                .toString());

        view.setSubtotal(DateFormatter.of(details.orderDate)
                .withPattern("dd MMM, yyyy")
                .toString());

        view.setTotal(details.supplier.fullName);
        view.setTax(NameFormatter.formatAddress(details.supplier.address));

        // Used when the order's currency has no id; otherwise the id's symbol is used for every
        // price below.
        String currency = "$";
        if (details.currency.id != null)
            currency = details.currency.id.symbol;

        if (details.paymentInfo != null) {
            view.setShipping(NameFormatter.formatPrice(decimalFormat, details.paymentInfo.unTaxed,
                    currency));
            // The discount line is set only when the discount is positive, and it is shown
            // negated: a discount of 15 is formatted from -15. A zero or negative discount leaves
            // the comment field as it was.
            if (details.paymentInfo.discount > 0)
                view.setComment(NameFormatter.formatPrice(decimalFormat, -details.paymentInfo.discount,
                        currency));
            view.setDelivery(NameFormatter.formatPrice(decimalFormat, details.paymentInfo.taxes,
                    currency));
            view.setPayment(NameFormatter.formatPrice(decimalFormat, details.paymentInfo.total,
                    currency));
        }

        // Prepayment is shown only when its sum is present; otherwise the field keeps its earlier
        // text.
        if (details.prepayment != null && details.prepayment.sum != null)
            view.setDeliveryDate(NameFormatter.formatPrice(decimalFormat, details.prepayment.sum,
                    currency));

        if (details.paymentMethod != null) {
            view.setNotes(details.paymentMethod.owner);
            view.setContact(details.paymentMethod.bank);
            view.setEmail(details.paymentMethod.address);
            view.setPhone(details.paymentMethod.account);
            view.setAddress(details.paymentMethod.swiftCode);
        }

        // A null or empty attachment list clears the attachments shown before.
        ArrayList<AttachmentViewModel> attachmentList = new ArrayList<>();
        if (details.attachments != null) {
            for (AttachmentItem item : details.attachments) {
                attachmentList.add(new AttachmentViewModel(item));
            }
        }
        view.setAttachments(attachmentList);

        view.setProducts(mapProducts(details.products, currency));
        view.setItems(NoteMapper.map(details.notes));
        // Reapplies the current history toggle after the lists are replaced.
        view.setLoading(detailsExpanded);
    }

    /**
     * Stores the settings even when null, so loadData can redraw them; with null, nothing is
     * shown.
     */
    private void showSettings(OrganizationSettings settings) {
        this.settings = settings;
        if (settings != null) {

            view.setCustomer(settings.name);

            if (settings.address != null)
                view.setDate(NameFormatter.formatAddress(settings.address));

            view.setCity(settings.contactName);
            view.setCountry(settings.website);

            if (settings.contact != null)
                view.setZip(settings.contact.email);

            // The contact name is upper-cased: a contactName of "sales" makes the text end in
            // "payable to SALES".
            view.setReference(String.format("Payment should be made by bank transfer " +
                            "or check made payable to %s",
                    settings.contactName.toUpperCase()));
        }
    }

    /**
     * The loading state is set to NONE before the details are drawn.
     */
    private void onDetailsLoaded(ResponseGetOrderDetails details) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    /**
     * A failure in either zipped request ends the load here, so neither the details nor the
     * settings from that load are shown.
     */
    private void onError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Uses the cached details, so position indexes details.attachments in the same order as the
     * list built in showDetails. The link is only shown as a message, built as the API base URL
     * followed by download/ and the attachment's shortPath.
     */
    @Override
    public void onAttachmentClicked(int position) {
        // Download link of the selected attachment
        String msg = String.format("%sdownload/%s", com.briritro.easyerp.data.api.Rest.getInstance().getBaseUrl(), details.attachments.get(position).shortPath);
        view.showMessage(msg);
    }

    /**
     * Each subscription is added to the base class's subscriptions; applySettings runs only after
     * both requests have emitted.
     */
    @Override
    public void reload() {
        // Order details are loaded together with the organization settings
        subscriptions.add(
                interactor.getOrderDetails(orderId)
                        .zipWith(interactor.getOrganizationSettings(), this::applySettings)
                        .subscribe(this::onDetailsLoaded, this::onError)
        );
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    /**
     * True after a successful load, because details is set only in showDetails.
     */
    @Override
    protected boolean hasData() {
        return details != null;
    }

    /**
     * Redraws from the cached details and settings without making a request; details are drawn
     * before settings.
     */
    @Override
    protected void loadData() {
        showDetails(details);
        showSettings(settings);
    }

    @Override
    public void onHistoryRequested() {
        detailsExpanded = !detailsExpanded;
        view.setLoading(detailsExpanded);
    }
}
