/*
 * Creator login and creation date, with the date kept as a string.
 */
package com.briritro.easyerp.data.model.inventory;

/**
 * Who created a record and when (date as the server sends it).
 */
public class CreatedBy {
    public String date;
    public InventoryUser user;
}
