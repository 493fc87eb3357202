/*
 * Holds only the order total, which is 0.0 when absent.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns;

/**
 * Totals of an order.
 */
public class PaymentInfo {
    public double total;
}
