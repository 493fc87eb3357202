/*
 * Gson fills the transfer header, both warehouses, its rows and its attachments.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

import com.briritro.easyerp.data.model.crm.leads.detail.AttachmentItem;
import java.util.ArrayList;

/**
 * Transfer details.
 */
public class ResponseGetTransferDetails {
    public String name;
    public String date;
    public TransferStatus status;
    public Warehouse warehouse;
    public Warehouse warehouseTo;
    /**
     * A plain string here, unlike the NamedItem used for goods-out notes.
     */
    public String shippingMethod;
    public String reference;
    public ArrayList<TransferRowItem> orderRows;
    /**
     * Attachments reuse the CRM leads AttachmentItem type.
     */
    public ArrayList<AttachmentItem> attachments;
}
