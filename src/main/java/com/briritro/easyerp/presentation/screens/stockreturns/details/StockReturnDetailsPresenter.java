/*
 * Loads one stock return and the organization settings together and pushes the formatted fields
 * into the view. reload zips both loader observables, and the combine step shows the company name
 * and address. The success action then clears the loading state and shows the details, while
 * failures go to handleError. Both responses are kept in fields, so loadData can redraw the view
 * without another request.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.details;

import com.briritro.easyerp.data.model.inventory.stock_correction.details.OrderRow;
import com.briritro.easyerp.data.model.inventory.stock_returns.details.ResponseGetStockReturnsDetails;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.ArrayList;

public class StockReturnDetailsPresenter extends BaseRefreshPresenter
        implements StockReturnDetailsContract.DetailsPresenter {

    private StockReturnDetailsContract.StockReturnDetailsLoader loader;
    private StockReturnDetailsContract.DetailsView view;

    private String id;

    private ResponseGetStockReturnsDetails details;
    private OrganizationSettings settings;

    /**
     * The constructor hands itself to the view, which is the only link from the fragment back to
     * this presenter.
     */
    public StockReturnDetailsPresenter(StockReturnDetailsContract.DetailsView view,
                                       StockReturnDetailsContract.StockReturnDetailsLoader loader,
                                       String id) {
        this.view = view;
        this.loader = loader;
        this.id = id;
        view.setPresenter(this);
    }

    @Override
    public void reload() {
        // zipWith waits for both responses, and the subscription is added to subscriptions, which
        // the inherited base class holds.
        subscriptions.add(loader.loadStockReturnDetails(id)
                .zipWith(loader.loadOrganizationSettings(), CombineDetailsFunc.create(this))
                .subscribe(LoadDetailsAction.create(this), ShowDetailsErrorAction.create(this)));
    }

    // Shows the organization settings and passes the details on unchanged.
    final ResponseGetStockReturnsDetails
    combineDetailsAndSettings(ResponseGetStockReturnsDetails details,
                              ResponseGetOrganizationSettings settings) {
        // settings.data may be null; showCompanySettings then stores null and leaves the company
        // fields untouched.
        showCompanySettings(settings.data);
        return details;
    }

    void onDetailsLoaded(ResponseGetStockReturnsDetails details) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * Keeping details here is what makes hasData true and lets loadData redraw the view later.
     */
    private void showDetails(ResponseGetStockReturnsDetails details) {
        this.details = details;

        // The employee field and the title both use details.name.
        view.showEmployeeName(details.name);

        // For example, a name of "SR-7" gives the title "Stock Returns #SR-7".
        String title = String.format("Stock Returns #%s", details.name);
        view.showTitle(title);

        // The date is shown as a two-digit day, a short month name and a four-digit year.
        String date = DateFormatter.of(details.date).withPattern("dd MMM, yyyy").toString();
        view.showDate(date);

        // When either the status or receivedById is missing, the received-by field is not set and
        // keeps whatever text it had before.
        if (null != details.status && details.status.receivedById != null) {
            view.showReceivedBy(details.status.receivedById.login);
        }
        view.showDescription(details.description);

        view.showProductRows(toRowViewModels(details.orderRows));
    }

    /**
     * Each order row becomes one list item, and the items keep the same order as the rows.
     */
    private ArrayList<OrderRowItem> toRowViewModels(ArrayList<OrderRow> rows) {
        ArrayList<OrderRowItem> items = new ArrayList<>();
        for (OrderRow row : rows) {
            items.add(new OrderRowItem(row));
        }
        return items;
    }

    /**
     * The address line is set only when both the settings and their address are present.
     */
    private void showCompanySettings(OrganizationSettings settings) {
        this.settings = settings;
        if (this.settings != null) {
            view.showCompanyName(this.settings.name);
            if (this.settings.address != null) {
                view.showCompanyAddress(NameFormatter.formatAddress(this.settings.address));
            }
        }
    }

    @Override
    protected RefreshView getView() {
        return this.view;
    }

    @Override
    protected boolean hasData() {
        // details is set only in showDetails, so this stays false until the first successful load.
        return details != null;
    }

    @Override
    protected void loadData() {
        // Redraws the stored responses without touching the loader.
        showDetails(details);
        showCompanySettings(settings);
    }

}
