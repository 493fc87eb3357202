/*
 * Gson fills the stock correction header, its warehouse and creator, and its rows.
 */
package com.briritro.easyerp.data.model.inventory.stock_correction.details;

import com.briritro.easyerp.data.model.inventory.CreatedBy;
import com.briritro.easyerp.data.model.inventory.NamedItem;
import java.util.ArrayList;

/**
 * Stock correction details.
 */
public class ResponseGetStockCorrectionDetails {
    public String date;
    public String description;
    public NamedItem warehouse;
    public CreatedBy createdBy;
    /**
     * Rows use the stock_correction OrderRow, so each carries cost and warehouse.
     */
    public ArrayList<OrderRow> orderRows;
}
