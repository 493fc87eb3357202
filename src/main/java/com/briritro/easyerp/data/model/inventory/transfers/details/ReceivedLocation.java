/*
 * A receiving location and the quantity put there, which is 0 when absent.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

import com.briritro.easyerp.data.model.inventory.NamedItem;

/**
 * Where a transfer row was received.
 */
public class ReceivedLocation {
    public NamedItem location;
    public int quantity;
}
