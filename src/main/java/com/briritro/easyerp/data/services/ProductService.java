/*
 * Retrofit interface for the inventory product endpoints, each a GET that answers with an RxJava 1
 * Observable. The product list takes its whole query as one JSON filter string. The other calls
 * take either nothing or one id in the path.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.data.model.inventory.product.detail.ResponseGetProductDetail;
import com.briritro.easyerp.data.model.inventory.product.detail.SalesChannel;
import com.briritro.easyerp.data.model.inventory.product.detail.StockInventory;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Inventory products: the list (one page of a filter request), details, sales channels, product
 * types and the stock of one variant.
 */
public interface ProductService {

    /**
     * The filter goes as one JSON string in the filter query parameter, which Retrofit
     * URL-encodes.
     */
    @GET("products/")
    Observable<ResponseGetTotalItems<Product>> getInventoryProducts(@Query("filter") String filterJson);

    /**
     * One product's details by id, placed in the path.
     */
    @GET("products/{id}")
    Observable<ResponseGetProductDetail> getInventoryProductDetails(@Path("id") String id);

    /**
     * Takes no id; the answer is read as a single SalesChannel object, not as a list.
     */
    @GET("productChannels/")
    Observable<SalesChannel> getProductChannels();

    /**
     * The product types, read into the shared filter-item model inside the total-items wrapper.
     */
    @GET("productTypes/")
    Observable<ResponseGetTotalItems<FilterItem>> getProductTypes();

    /**
     * Stock is asked for per variant, not per product, so the variant id goes in the path.
     */
    @GET("products/stockInventory/{variantId}")
    Observable<StockInventory> getProductStockInventory(@Path("variantId") String variantId);
}
