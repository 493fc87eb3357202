/*
 * Pairs a PriceListInfo with its ordered list of Price steps.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

import java.util.ArrayList;

/**
 * A variant's prices in one price list.
 */
public class PriceList {
    public PriceListInfo priceLists;
    public ArrayList<Price> prices;
}
