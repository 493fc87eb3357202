/*
 * A transfer row: product and quantity from BaseOrderRow plus received and delivery locations.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

import com.briritro.easyerp.data.model.inventory.BaseOrderRow;
import com.briritro.easyerp.data.model.inventory.NamedItem;
import java.util.ArrayList;

/**
 * A row of a transfer.
 */
public class TransferRowItem extends BaseOrderRow {
    /**
     * Each entry pairs a location with the quantity received there.
     */
    public ArrayList<ReceivedLocation> locationsReceived;
    public ArrayList<NamedItem> locationsDeliver;
}
