/*
 * Gson maps one stock-return list entry, with its order and receipt status.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns;

/**
 * A stock return as the list returns it.
 */
public class StockReturn {
    public String id;
    public String name;
    public ReturnOrder order;
    public ReturnStatus status;
}
