/*
 * Base row fields shared by goods-out, stock correction and transfer rows, which each add their
 * own fields.
 */
package com.briritro.easyerp.data.model.inventory;

import com.briritro.easyerp.data.model.inventory.product.Product;

/**
 * The part of an order row that every inventory document shares: the product and its quantity.
 */
public class BaseOrderRow {
    public Product product;
    /**
     * Primitive, so a missing key reads as 0.
     */
    public int quantity;
}
