/*
 * A price step: a quantity threshold and the price that applies from it.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * One step of a price list: from count items, the price.
 */
public class Price {
    public int count;
    public double price;
}
