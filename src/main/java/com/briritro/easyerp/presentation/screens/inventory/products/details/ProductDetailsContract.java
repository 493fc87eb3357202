/*
 * Defines the product detail screen's roles. The Interactor loads a product by id and loads it
 * again for a chosen variant. The Presenter reacts to the user's clicks. The View has one show
 * method for each section of the screen. ProductDetailsFragment implements View and forwards list,
 * spinner and button events to the Presenter methods.
 */
package com.briritro.easyerp.presentation.screens.inventory.products.details;

import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.inventory.product.detail.Price;
import com.briritro.easyerp.data.model.inventory.product.detail.PriceList;
import com.briritro.easyerp.data.model.inventory.product.detail.ResponseGetProductDetail;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.InventoryItemHolder;
import com.briritro.easyerp.presentation.inventory2.ProductSalesChannelItem;
import com.briritro.easyerp.presentation.inventory2.TextItem;
import com.briritro.easyerp.presentation.inventory2.VariantItem;

import java.util.ArrayList;

public interface ProductDetailsContract {

    interface Interactor extends BackHandler {
        /**
         * Takes the current detail and a variant index and emits the resulting detail.
         */
        rx.Observable<ResponseGetProductDetail> updateDetail(ResponseGetProductDetail product, int variant);
        rx.Observable<ResponseGetProductDetail> loadDetail(String id);
    }

    interface Presenter extends RefreshPresenter {
        /**
         * The fragment throttles these calls, so at most one passes in any 600 ms window.
         */
        void onHistoryClick();

        /**
         * v is the clicked view from the image list; it is passed on to openGallery.
         */
        void onImageClick(android.view.View v, int position);

        /**
         * position is the index in the variants list.
         */
        void onVariantClick(int position);

        /**
         * position follows the order of the lists last passed to showPriceLists.
         */
        void onPriceListSelected(int position);

    }

    interface View extends RefreshView, PresenterContract<Presenter> {
        void showPhoto(String url);

        /**
         * The fragment removes all existing tags before adding these.
         */
        void showCategories(ArrayList<FilterItem> items);

        void setHistoryExpanded(boolean expanded);

        void showName(String name);

        /**
         * An empty list shows the empty text and hides the header.
         */
        void showStockInventory(ArrayList<InventoryItemHolder> items);

        void showActions(String actions);

        void showSalesChannels(ArrayList<ProductSalesChannelItem> items);

        void showProductType(String productType);

        void showImages(ArrayList<TextItem> items);

        void showDescription(String description);

        void showSku(String sku);

        void showUpc(String upc);

        /**
         * Only each list's name reaches the spinner; a null name is shown as "Price".
         */
        void showPriceLists(ArrayList<PriceList> lists);

        /**
         * The fragment fills its five rows only when there are more than four items.
         */
        void showPrices(ArrayList<Price> items);

        void showVariants(ArrayList<VariantItem> items);

        void showIsbn(String isbn);

        void showEan(String ean);

        void showWeight(String weight);

        /**
         * v must lie inside the horizontal image list, because the item view is found through that
         * list's layout manager.
         */
        void openGallery(android.view.View v, int position, String name, ArrayList<ImageItem> items);

    }


}
