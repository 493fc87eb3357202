/*
 * Names a price list; cost is false when absent.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * The price list a variant's prices belong to.
 */
public class PriceListInfo {
    public String name;
    public boolean cost;
}
