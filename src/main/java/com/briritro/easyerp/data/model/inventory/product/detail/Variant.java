/*
 * Holds a single option value string of a variant.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * One option value of a variant (e.g. "Red").
 */
public class Variant {
    public String value;
}
