/*
 * Street, city and country as plain strings.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

/**
 * A warehouse address.
 */
public class WarehouseAddress {
    public String street;
    public String city;
    public String country;
}
