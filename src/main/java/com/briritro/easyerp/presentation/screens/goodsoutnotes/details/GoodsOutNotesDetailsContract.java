/*
 * Groups the three roles of the goods-out note details screen. The presenter only inherits refresh
 * behaviour. The interactor supplies the note and the organization settings as rx Observables. The
 * view is a set of setters that the presenter fills with ready-formatted strings.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.details;

import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.ResponseGetGoodsOutNoteDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

import java.util.ArrayList;

import rx.Observable;

public interface GoodsOutNotesDetailsContract {

    interface DetailsPresenter extends RefreshPresenter {

    }

    interface DetailsInteractor extends BackHandler {
        /**
         * Looked up by the id read from the fragment arguments; DetailsPresenterImpl zips it with
         * getOrganizationSettings.
         */
        Observable<ResponseGetGoodsOutNoteDetails> getGoodsOutNoteDetails(String id);
        Observable<ResponseGetOrganizationSettings> getOrganizationSettings();
    }

    interface DetailsView extends RefreshView, PresenterContract<DetailsPresenter> {

        void setTitle(String title);

        void setProducts(ArrayList<OrderRowItem> products);

        void setCompanyName(String companyName);

        void setCompanyAddress(String companyAddress);
        void setName(String name);
        void setSupplierName(String supplierName);
        void setSupplierAddress(String supplierAddress);

        /**
         * Each status setter takes a formatted date, or null when that step has not happened,
         * which is how DetailsPresenterImpl sends it.
         */
        void setPrinted(String date);

        void setPicked(String date);

        void setPacked(String date);

        void setShipped(String date);
        void setDate(String date);
        void setTrackingReference(String reference);
        void setShippingMethod(String method);
    }
}
