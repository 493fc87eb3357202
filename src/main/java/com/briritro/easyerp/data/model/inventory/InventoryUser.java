/*
 * Only the login of the embedded user is mapped.
 */
package com.briritro.easyerp.data.model.inventory;

/**
 * The user a record names, as embedded by the server.
 */
public class InventoryUser {
    public String login;
}
