/*
 * A BaseOrderRow extended with cost, the source goods-out note and the warehouse; stock returns
 * reuse it too.
 */
package com.briritro.easyerp.data.model.inventory.stock_correction.details;

import com.briritro.easyerp.data.model.inventory.BaseOrderRow;
import com.briritro.easyerp.data.model.inventory.NamedItem;

/**
 * A row of a stock correction or stock return.
 */
public class OrderRow extends BaseOrderRow {
    /**
     * A double, so a missing key reads as 0.0.
     */
    public double cost;
    public NamedItem goodsOutNote;
    public NamedItem warehouse;
}
