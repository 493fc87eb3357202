/*
 * Presenter for one stock correction's details. reload subscribes to the model for correctionId;
 * on success it clears the loading state, then showDetails caches the response and pushes each
 * field to the view. Errors go to the base class's handleError. The cached response makes hasData
 * true and lets loadData redraw the screen without refetching.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection.details;

import com.briritro.easyerp.data.model.inventory.stock_correction.details.OrderRow;
import com.briritro.easyerp.data.model.inventory.stock_correction.details.ResponseGetStockCorrectionDetails;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;

public class StockCorrectionDetailsPresenter extends BaseRefreshPresenter implements StockCorrectionDetailsContract.Presenter {
    private String correctionId;
    /**
     * Null until the first successful load.
     */
    private ResponseGetStockCorrectionDetails details;

    private StockCorrectionDetailsContract.View2 view;
    private StockCorrectionDetailsContract.Model model;

    public StockCorrectionDetailsPresenter(StockCorrectionDetailsContract.View2 view, StockCorrectionDetailsContract.Model model, String correctionId) {
        this.view = view;
        this.model = model;
        this.correctionId = correctionId;
        view.setPresenter(this);
    }

    private ArrayList<OrderRowItem> toProductItems(ArrayList<OrderRow> orderRows) {
        final ArrayList<OrderRowItem> items = new ArrayList<>();
        for (OrderRow row : orderRows) {
            items.add(new OrderRowItem(row));
        }
        return items;
    }

    private void showDetails(ResponseGetStockCorrectionDetails details) {
        this.details = details;
        // Shown as day, short month name and year, then 24-hour time.
        view.setDate(DateFormatter.of(details.date).withPattern("dd MMM, yyyy, HH:mm").toString());
        view.setWarehouse(details.warehouse.name);
        // Both setters receive the same warehouse name, one for the title and one for the field.
        view.setWarehouseName(details.warehouse.name);
        view.setDescription(details.description);
        // The author shown is the login of the user who created the correction.
        view.setAdjustedBy(details.createdBy.user.login);
        view.setProducts(toProductItems(details.orderRows));
    }

    void onDetailsLoaded(ResponseGetStockCorrectionDetails details) {
        // The loading state is cleared before the fields are filled.
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    void onDetailsError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void reload() {
        // Held in subscriptions with the base class's other requests; each call issues a fresh
        // request.
        subscriptions.add(model.getStockCorrectionDetails(correctionId)
                .subscribe(this::onDetailsLoaded, this::onDetailsError));
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return details != null;
    }

    @Override
    protected void loadData() {
        // Redraws from the cached response rather than the model.
        showDetails(details);
    }
}
