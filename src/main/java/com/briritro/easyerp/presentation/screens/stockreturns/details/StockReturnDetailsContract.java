/*
 * Declares the details screen's three roles: a loader, a view and a presenter. The loader returns
 * observables for one stock return and for the organization settings. The view is a set of setters
 * that the presenter fills, and the presenter adds nothing beyond refresh behaviour.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

import java.util.ArrayList;

public interface StockReturnDetailsContract {
    /**
     * The fragment passes its dataManager as this loader, so that object must implement both load
     * methods.
     */
    interface StockReturnDetailsLoader extends BackHandler {
        /**
         * The presenter subscribes to this through a zip with loadOrganizationSettings, so the
         * details appear only once both requests succeed.
         */
        rx.Observable<ResponseGetStockReturnsDetails> loadStockReturnDetails(String id);
        rx.Observable<ResponseGetOrganizationSettings> loadOrganizationSettings();
    }

    /**
     * The presenter only calls these setters and never reads the widgets back.
     */
    interface DetailsView extends
            RefreshView,
            PresenterContract<DetailsPresenter> {
        void showProductRows(ArrayList<OrderRowItem> items);

        void showTitle(String title);

        void showReceivedBy(String name);

        void showDescription(String description);

        void showCompanyName(String name);

        void showCompanyAddress(String address);

        void showEmployeeName(String name);

        void showDate(String date);
    }

    interface DetailsPresenter extends RefreshPresenter {
    }
}
