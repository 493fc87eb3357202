/*
 * Gson maps one inventory-list product, with nested info and variant count.
 */
package com.briritro.easyerp.data.model.inventory.product;

import java.util.ArrayList;

/**
 * A product as the inventory list returns it.
 */
public class Product {
    public String id;
    public String name;
    /**
     * Capitalized field names must match the JSON keys exactly, since there is no SerializedName.
     */
    public String ProductTypesName;
    public ProductInfo info;
    public VariantsCount variantsCount;
    public ArrayList<String> ProductCategories;
    public String imageSrc;
}
