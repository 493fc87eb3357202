/*
 * Holds only the currency symbol.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns;

/**
 * A currency.
 */
public class Currency {
    public String symbol;
}
