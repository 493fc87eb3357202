/*
 * Holds a variant's weight, which is 0.0 when absent.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * Inventory figures of a variant.
 */
public class VariantInventory {
    public double weight;
}
