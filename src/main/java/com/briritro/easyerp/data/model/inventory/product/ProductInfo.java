/*
 * Product codes kept as strings; uppercase names match the JSON keys literally.
 */
package com.briritro.easyerp.data.model.inventory.product;

/**
 * Product codes and description.
 */
public class ProductInfo {
    public String SKU;
    public String UPC;
    public String ISBN;
    public String EAN;
    public String productType;
    public String description;
}
