/*
 * Loads inventory products for the list and detail screens. loadDetail fires three requests
 * together and merges the channels and product types into the detail object. updateDetail then
 * takes that object and a variant index, fetches the variant's stock and marks which sales
 * channels the variant is published on. It mutates and re-emits the same object rather than
 * building a new one.
 */
package com.briritro.easyerp.inventory;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.data.model.inventory.product.detail.ChannelResult;
import com.briritro.easyerp.data.model.inventory.product.detail.ResponseGetProductDetail;
import com.briritro.easyerp.data.model.inventory.product.detail.SalesChannel;
import com.briritro.easyerp.data.model.inventory.product.detail.StockInventory;
import com.briritro.easyerp.data.services.FilterService;
import com.briritro.easyerp.data.services.ProductService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.inventory.products.ProductsListContract;
import com.briritro.easyerp.presentation.screens.inventory.products.details.ProductDetailsContract;

import java.util.ArrayList;

public class ProductPresenter extends RxSchedulingBase implements ProductsListContract.Interactor, ProductDetailsContract.Interactor {

    private final ProductService productService;
    private final FilterService filterService;

    public ProductPresenter() {
        this.productService = Rest.getInstance().getProductService();
        this.filterService = Rest.getInstance().getFilterService();
    }

    @Override
    public rx.Observable<ResponseGetTotalItems<Product>> fetchProducts(ProductListRequest dataRequest, int page) {
        // The builder gets products and Products, differing only in case. The capitalised form is
        // also the filter name used in loadFilters.
        return applySchedulers(productService.getInventoryProducts(dataRequest.createRequestBuilder("products", "Products", page).build().toString()));
    }

    @Override
    public rx.Observable<ResponseGetProductDetail> loadDetail(String productId) {
        // zip combines one item from each of the three sources once all have emitted. If any
        // source fails, the whole load fails and no partial detail is emitted.
        return applySchedulers(rx.Observable.zip(
                productService.getInventoryProductDetails(productId),
                productService.getProductChannels(),
                productService.getProductTypes(),
                ProductPresenter::attachChannelsAndTypes));
    }

    private static ResponseGetProductDetail attachChannelsAndTypes(ResponseGetProductDetail responseGetProductDetail, SalesChannel salesChannel, ResponseGetTotalItems productType) {
        responseGetProductDetail.channels = salesChannel;
        // The product types are copied into a new list; a null data would make the ArrayList
        // constructor throw.
        responseGetProductDetail.productTypes = new ArrayList<>(productType.data);
        return responseGetProductDetail;
    }

    @Override
    public rx.Observable<ResponseGetProductDetail> updateDetail(ResponseGetProductDetail responseGetProductDetail, int variantPosition) {
        // variantPosition must index variantsArray. An out-of-range value throws here, while the
        // observable is built, not inside the stream. The detail should come from loadDetail,
        // because applyStockInventory reads the channels field it sets.
        return applySchedulers(productService.getProductStockInventory(responseGetProductDetail.variantsArray.get(variantPosition).id))
                .flatMap(stockInventory -> applyStockInventory(responseGetProductDetail, variantPosition, stockInventory));
    }

    private static rx.Observable<ResponseGetProductDetail> applyStockInventory(ResponseGetProductDetail responseGetProductDetail, int variantPosition, StockInventory stockInventory) {
        // A channel is published when the selected variant lists it
        for (ChannelResult chanelResult : responseGetProductDetail.channels.result) {
            // Every flag is cleared first so a channel published by a previously selected variant
            // does not stay marked. Example: results A, B, C with the variant listing only B end
            // as false, true, false.
            chanelResult.isPublished = false;
            for (FilterItem channel : responseGetProductDetail.variantsArray.get(variantPosition).channels) {
                if (chanelResult.id.equals(channel.id)) {
                    chanelResult.isPublished = true;
                    break;
                }
            }
        }
        responseGetProductDetail.stockInventory = stockInventory;
        return rx.Observable.just(responseGetProductDetail);
    }

    @Override
    public rx.Observable<ResponseFilters> loadFilters() {
        return applySchedulers(filterService.getListFilters("Products"));
    }

}
