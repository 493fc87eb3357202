/*
 * Gson fills the return header and its rows; rows reuse the stock_correction OrderRow type, so
 * each carries cost, goods-out note and warehouse.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns.details;

import com.briritro.easyerp.data.model.inventory.stock_correction.details.OrderRow;
import com.briritro.easyerp.data.model.inventory.stock_returns.ReturnStatus;
import java.util.ArrayList;

/**
 * Stock return details.
 */
public class ResponseGetStockReturnsDetails {
    public String name;
    public String date;
    public String description;
    public ReturnStatus status;
    /**
     * Null when the key is absent.
     */
    public ArrayList<OrderRow> orderRows;
}
