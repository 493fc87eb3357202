/*
 * Presenter for a payment details screen. Reload requests the organization settings; the success
 * callback stores them and redraws. loadData fills the organization part and then, when a payment
 * was given, the payment part. hasData depends only on the settings, so a missing payment still
 * counts as loaded.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.ErrorStates;

/**
 * Shows the payment handed over from the list beside the organization that received it; the
 * organization's settings are loaded from the server (SettingsLoadAction, ErrorCallback).
 */
public class ErrorHandlingPresenter extends BaseRefreshPresenter implements PaymentDetailsContract.Presenter {

    private final PaymentDetailsContract.View2 view;
    private final PaymentDetailsContract.Model model;
    private final Payment payment;
    /**
     * Null until the first successful load. loadData reads its fields without a null check, so it
     * must only run after onSettingsLoaded.
     */
    private OrganizationSettings settings;

    public ErrorHandlingPresenter(PaymentDetailsContract.View2 view, PaymentDetailsContract.Model model, Payment payment) {
        this.view = view;
        this.model = model;
        this.payment = payment;
        view.setView(this);
    }

    @Override
    public void reload() {
        subscriptions.add(model.getOrganizationSettings()
                .subscribe(SettingsLoadAction.create(this), ErrorCallback.create(this)));
    }

    /**
     * Package-private so the callback objects created in reload can reach it. The loading state is
     * cleared before the fields are drawn.
     */
    final void onSettingsLoaded(ResponseGetOrganizationSettings response) {
        settings = response.data;
        view.setLoadingState(ErrorStates.LoadState.NONE);
        loadData();
    }

    final void onError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return settings != null;
    }

    @Override
    protected void loadData() {
        view.setCompanyName(settings.name);
        view.setCompanyAddress(NameFormatter.formatAddress(settings.address));
        view.setOwnerName(settings.contactName);
        view.setOwnerSite(settings.website);
        view.setOwnerEmail(settings.contact != null ? settings.contact.email : null);
        // A null contact name leaves the payee empty; otherwise it is upper-cased, so "North
        // Office" becomes "NORTH OFFICE".
        view.setAdvice(String.format("Payment should be made by bank transfer or check made payable to %s",
                settings.contactName != null ? settings.contactName.toUpperCase() : ""));
        // Without a payment, only the organization fields are set and none of the payment setters
        // below is called.
        if (payment == null) {
            return;
        }
        view.setPaymentStatus(payment.refund ? "Refund" : "Paid");
        view.setPaymentName(payment.name);
        view.setSourceDocument(payment.invoice != null ? payment.invoice.name : null);
        view.setSupplierName(payment.supplier != null && payment.supplier.name != null
                ? payment.supplier.name.getFullName() : null);
        view.setSupplierAddress(payment.supplier != null ? NameFormatter.formatAddress(payment.supplier.address) : null);
        // Formats the payment date as a two-digit day, a short month name, a comma, then a
        // four-digit year.
        view.setPaymentDate(new DateFormatter.DateFormatBuilder(payment.date).withPattern("dd MMM, yyyy").toString());
        view.setBankAccount(payment.paymentMethod != null ? payment.paymentMethod.name : null);
        view.setAccount(payment.paymentMethod != null ? payment.paymentMethod.account : null);
        // Falls back to "$" when the payment has no currency or the currency has no id.
        String symbol = payment.currency != null && payment.currency.id != null ? payment.currency.id.symbol : "$";
        // Refunds are shown as negative: a refund with paidAmount 120 passes -120 to formatPrice,
        // while a payment passes 120 unchanged.
        view.setAmount(NameFormatter.formatPrice(new CurrencyFormatProvider().getFormat(),
                (payment.refund ? -1 : 1) * payment.paidAmount, symbol));
    }
}
