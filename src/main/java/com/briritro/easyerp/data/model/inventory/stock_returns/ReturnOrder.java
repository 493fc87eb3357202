/*
 * Name, currency and totals of a return's order.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns;

/**
 * The order a stock return belongs to.
 */
public class ReturnOrder {
    public String name;
    public Currency currency;
    public PaymentInfo paymentInfo;
}
