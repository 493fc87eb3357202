/*
 * Selectable order row keyed by the order's id; the Order is fixed at construction and must be
 * non-null before getItemId runs.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.order.Order;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the orders list: one order. */
public class OrderItem extends SelectableItem {

    private final Order order;

    public OrderItem(Order order) {
        this.order = order;
    }

    public Order getOrder() {
        return order;
    }

    @Override
    public String getItemId() {
        return order.id;
    }
}
