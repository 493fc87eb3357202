/*
 * Gson fills one variant with its info, category and channel filter items, inventory, price lists
 * and option values.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;
import com.briritro.easyerp.data.model.inventory.product.ProductInfo;
import java.util.ArrayList;

/**
 * One variant of a product, with its codes, categories, channels, prices and option values.
 */
public class ProductVariant {
    public String id;
    public String name;
    public String imageSrc;
    public boolean canBeSold;
    public boolean canBeExpensed;
    public boolean canBePurchased;
    public ProductInfo info;
    /**
     * Categories and channels reuse the CRM FilterItem type.
     */
    public ArrayList<FilterItem> categories;
    public ArrayList<FilterItem> channels;
    public VariantInventory inventory;
    public ArrayList<PriceList> priceList;
    /**
     * A list of lists of option values; its grouping follows the server's JSON.
     */
    public ArrayList<ArrayList<Variant>> variants;
}
