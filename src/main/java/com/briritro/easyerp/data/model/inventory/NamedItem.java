/*
 * Only the name is mapped; Gson skips every other key of the embedded object.
 */
package com.briritro.easyerp.data.model.inventory;

/**
 * A referenced record as the server embeds it: its id and name (warehouse, customer, location, shipping method).
 */
public class NamedItem {
    public String name;
}
