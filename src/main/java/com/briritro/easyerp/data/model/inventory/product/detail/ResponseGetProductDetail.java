/*
 * Gson fills variantsArray and images from the server; the other fields stay null until the client
 * assigns them.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import java.util.ArrayList;

/**
 * Product details: its variants and images. channels, productTypes and stockInventory are filled on the client.
 */
public class ResponseGetProductDetail {
    public ArrayList<ProductVariant> variantsArray;
    public ArrayList<ImageItem> images;
    /**
     * Set after parsing from a separate answer and not filled from this JSON.
     */
    public SalesChannel channels;
    public ArrayList<FilterItem> productTypes;
    public StockInventory stockInventory;
}
