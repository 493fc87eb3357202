/*
 * A detail screen for one payment: a refresh fragment that gives a presenter one setter per text
 * field for filling the layout, and that creates its presenter in loadData. A subclass must set
 * payment and moduleId before loadData runs, because loadData picks the data manager by moduleId
 * and passes both the manager and the payment to a new ErrorHandlingPresenter. The presenter field
 * is set only through setView, and the text view fields must be bound before any setter is called.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.repository.DataManager;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BasePaymentDetailsFragment extends RefreshFragment implements PaymentDetailsContract.View2 {
    //filled by subclass
    protected Payment payment;

    protected int moduleId;
    protected DataManager dataManager;

    private PaymentDetailsContract.Presenter presenter;

    //@formatter:off
    protected TextView paymentTitleView, paymentStatusView, companyNameView, companyAddressView,
            paymentNameView, sourceDocumentView, supplierNameView, supplierAddressView, paymentDateView,
            bankAccountView, accountView, amountView, ownerNameView, ownerSiteView, ownerEmailView,
            adviceView;
    //@formatter:on

    @Override
    public void setView(PaymentDetailsContract.Presenter presenter){
        // The stored presenter is what getPresenter hands to the refresh base class, so it stays
        // null until setView is called.
        this.presenter = presenter;
    }

    @Override
    public void setPaymentStatus(String value) { paymentStatusView.setText(value); }

    @Override
    public void setCompanyName(String value) { companyNameView.setText(value); }

    @Override
    public void setCompanyAddress(String value) { companyAddressView.setText(value); }

    @Override
    public void setPaymentName(String value) {
        paymentNameView.setText(value);
        // The same name goes to the title view and to its own field, so the two always match.
        paymentTitleView.setText(value);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public void setSourceDocument(String value) { sourceDocumentView.setText(value); }

    @Override
    public void setSupplierName(String value) { supplierNameView.setText(value); }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_payment_details;
    }

    @Override
    public void setSupplierAddress(String value) { supplierAddressView.setText(value); }

    @Override
    protected RefreshPresenter getPresenter() {
        // Returns null until setView has run; applyConfiguration calls showProgress on this
        // result.
        return presenter;
    }

    @Override
    public void setPaymentDate(String value) { paymentDateView.setText(value); }

    @Override
    public void setBankAccount(String value) { bankAccountView.setText(value); }

    @Override
    public void loadData() {
        // Picks the data manager for the module in moduleId, so moduleId must be set first;
        // otherwise its default of 0 is used.
        this.dataManager = RepositoryProvider.getDataManager(moduleId);
        // The new presenter is not kept in a field here; it receives this fragment, the data
        // manager and the payment.
        new ErrorHandlingPresenter(this, dataManager, payment);
    }

    @Override
    public void setAccount(String value) { accountView.setText(value); }

    @Override
    public void setAmount(String value) { amountView.setText(value); }

    @Override
    public String getScreenName() {
        // For a module titled X, the screen name reads "X Payment details  screen", exactly as the
        // format string spells it.
        return String.format("%s Payment details  screen", DrawerMenuTitles.getModuleTitle(moduleId));
    }

    @Override
    public void setOwnerName(String value) { ownerNameView.setText(value); }

    protected void applyConfiguration() {

        // Records the current device configuration for analytics, then shows progress through the
        // presenter, which must therefore already be set.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        getPresenter().showProgress();
    }

    @Override
    public void setOwnerSite(String value) { ownerSiteView.setText(value); }

    @Override
    public void setOwnerEmail(String value) { ownerEmailView.setText(value); }

    @Override
    public void setAdvice(String value) { adviceView.setText(value); }
}
