/*
 * Wraps a variant count as a primitive int, which defaults to 0.
 */
package com.briritro.easyerp.data.model.inventory.product;

/**
 * How many variants a product has.
 */
public class VariantsCount {
    public int count;
}
