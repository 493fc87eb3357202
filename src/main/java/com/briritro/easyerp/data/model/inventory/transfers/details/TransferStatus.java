/*
 * Four stage flags, each paired with a date string in the server's format.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

/**
 * Status flags of a transfer and when each was set.
 */
public class TransferStatus {
    public boolean printed;
    public boolean packed;
    public boolean shipped;
    public boolean received;
    public String printedOn;
    public String packedOn;
    public String shippedOn;
    public String receivedOn;
}
