/*
 * The receiver is embedded as a user object, from which only the login is mapped.
 */
package com.briritro.easyerp.data.model.inventory.stock_returns;

import com.briritro.easyerp.data.model.inventory.InventoryUser;

/**
 * When a stock return was received and by whom.
 */
public class ReturnStatus {
    public String receivedOn;
    public InventoryUser receivedById;
}
