/*
 * Presenter for the details screen that loads a goods-out note together with the organization
 * settings and pushes formatted values into the view. reload zips the two interactor streams.
 * combine shows the organization as a side effect and passes the details on to onDetailsLoaded,
 * which clears the loading state and fills the view. The last details and settings are cached, so
 * loadData can redraw them without fetching, and hasData reports whether a details load has
 * arrived.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.details;

import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.OrderRow;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.ResponseGetGoodsOutNoteDetails;
import com.briritro.easyerp.data.model.user.organization.OrganizationSettings;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.ui.refresh.BaseRefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.util.ArrayList;

public class DetailsPresenterImpl extends BaseRefreshPresenter implements GoodsOutNotesDetailsContract.DetailsPresenter {

    private GoodsOutNotesDetailsContract.DetailsView view;
    private GoodsOutNotesDetailsContract.DetailsInteractor interactor;

    private ResponseGetGoodsOutNoteDetails details;
    private OrganizationSettings organizationSettings;

    private String orderId;


    public DetailsPresenterImpl(GoodsOutNotesDetailsContract.DetailsView view,
                                GoodsOutNotesDetailsContract.DetailsInteractor interactor,
                                String orderId) {
        this.view = view;
        this.interactor = interactor;
        this.orderId = orderId;
        // Registers itself with the view, which is how the view obtains its presenter; creating an
        // instance is enough to connect the two.
        this.view.setPresenter(this);
    }

    /**
     * Runs once per zipped pair: the organization is displayed immediately, and only the details
     * travel downstream.
     */
    final ResponseGetGoodsOutNoteDetails combine(ResponseGetGoodsOutNoteDetails details,
                                                 ResponseGetOrganizationSettings organization) {

        showOrganization(organization.data);

        return details;
    }

    /**
     * Wraps each OrderRow in an OrderRowItem, keeping the order; an empty list gives an empty
     * list.
     */
    private ArrayList<OrderRowItem> mapRows(ArrayList<OrderRow> items) {
        ArrayList<OrderRowItem> orderRows = new ArrayList<>();
        for (OrderRow item : items)
            orderRows.add(new OrderRowItem(item));
        return orderRows;
    }

    private void showDetails(ResponseGetGoodsOutNoteDetails details) {
        this.details = details;

        view.setName(details.name);
        view.setTitle(String.format("Goods-out Notes #%s", details.name));

        view.setDate(DateFormatter.of(details.date).withPattern("dd MMM, yyyy, HH:mm").toString());

        if (details.status != null) {
            // A step's date is formatted only when its flag is true; otherwise null is passed,
            // which the view shows as that step's placeholder. With a null status, all four rows
            // keep whatever they showed before.
            view.setPrinted(details.status.printed ? DateFormatter.of(details.status.printedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.setPicked(details.status.picked ? DateFormatter.of(details.status.pickedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.setPacked(details.status.packed ? DateFormatter.of(details.status.packedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
            view.setShipped(details.status.shipped ? DateFormatter.of(details.status.shippedOn).withPattern("dd MMM, yyyy, HH:mm").toString() : null);
        }
        // Supplier and shipping fields are set only when present; otherwise they keep their
        // earlier text.
        if (details.order != null && details.order.supplier != null) {
            view.setSupplierName(details.order.supplier.fullName);
            view.setSupplierAddress(NameFormatter.formatAddress(details.order.supplier.address));
        }
        if (details.shippingMethod != null)
            view.setShippingMethod(details.shippingMethod.name);

        view.setTrackingReference(details.reference);

        view.setProducts(mapRows(details.orderRows));
    }

    private void showOrganization(OrganizationSettings organizationSettings) {
        this.organizationSettings = organizationSettings;
        // Null settings leave the company name and address untouched.
        if (this.organizationSettings != null) {
            view.setCompanyName(this.organizationSettings.name);

            if (this.organizationSettings.address != null)
                view.setCompanyAddress(NameFormatter.formatAddress(this.organizationSettings.address));
        }
    }

    private void onDetailsLoaded(ResponseGetGoodsOutNoteDetails details) {
        view.setLoadingState(ErrorStates.LoadState.NONE);
        showDetails(details);
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    protected RefreshView getView() {
        return view;
    }

    @Override
    public void reload() {
        // zipWith pairs the details emission with the settings emission, so the view updates only
        // after both arrive; an error from either stream goes to handleError. The subscription is
        // added to the subscriptions held by the base presenter.
        subscriptions.add(interactor.getGoodsOutNoteDetails(orderId)
                        .zipWith(interactor.getOrganizationSettings(), (details, organization) -> combine(details, organization))
                        .subscribe(details -> onDetailsLoaded(details),
                                throwable -> onLoadError(throwable))
        );
    }

    @Override
    protected boolean hasData() {
        // True once showDetails has stored a response, because that is the only place details is
        // assigned.
        return details != null;
    }

    @Override
    protected void loadData() {
        // Redraws from the cached response and settings without a new request.
        showDetails(details);
        showOrganization(organizationSettings);
    }
}
