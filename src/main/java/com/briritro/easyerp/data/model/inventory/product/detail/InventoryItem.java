/*
 * Per-location stock figures as primitives, so absent keys read as 0.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * Stock of a variant in one warehouse location.
 */
public class InventoryItem {
    public String warehouse;
    public String location;
    public int onHand;
    public int allocated;
    public int available;
    public int incoming;
}
