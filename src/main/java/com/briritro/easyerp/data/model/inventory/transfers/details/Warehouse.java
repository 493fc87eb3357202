/*
 * A warehouse name with its nested address.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

/**
 * A warehouse.
 */
public class Warehouse {
    public String name;
    public WarehouseAddress address;
}
