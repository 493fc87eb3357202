/*
 * Defines the payment details screen contract. The Model supplies organization settings as an
 * RxJava Observable and handles back presses, and the Presenter adds nothing to the refresh
 * presenter. View2 is a refresh view bound to a Presenter, with one string setter for each detail
 * field.
 */
package com.briritro.easyerp.presentation.screens.common.callbacks;

import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

public interface PaymentDetailsContract {

    interface Model extends BackHandler {

        rx.Observable<ResponseGetOrganizationSettings> getOrganizationSettings();
    }

    interface Presenter extends RefreshPresenter {
        //nothing for now
    }

    interface View2 extends RefreshView, PresenterContract<Presenter> {

        void setPaymentStatus(String value);
        void setCompanyName(String value);
        void setCompanyAddress(String value);
        /**
         * An implementation may show this value in more than one place; BasePaymentDetailsFragment
         * also writes it to the title.
         */
        void setPaymentName(String value);
        void setSourceDocument(String value);
        void setSupplierName(String value);
        void setSupplierAddress(String value);
        void setPaymentDate(String value);
        void setBankAccount(String value);
        void setAccount(String value);
        void setAmount(String value);
        void setOwnerName(String value);
        void setOwnerSite(String value);
        void setOwnerEmail(String value);
        void setAdvice(String value);
    }
}
