/*
 * Row data for one product line, together with the currency symbol chosen by the enclosing order
 * or invoice. This lets each row format its sums without reaching back to its parent. Both values
 * are fixed at construction.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.order.detail.OrderProduct;
import com.recycler.adapter.ItemData;

/** A product line of an order or invoice, with the currency symbol its sums are shown in. */
public class OrderProductItem extends ItemData {

    private final OrderProduct product;
    private final String currency;

    public OrderProductItem(OrderProduct product, String currency) {
        this.product = product;
        this.currency = currency;
    }

    public OrderProduct getProduct() {
        return product;
    }

    public String getCurrency() {
        return currency;
    }
}
