/*
 * Gson maps one transfer list entry, with creator, status and source and target warehouses.
 */
package com.briritro.easyerp.data.model.inventory.transfers.details;

import com.briritro.easyerp.data.model.inventory.CreatedBy;

/**
 * A transfer as the list returns it.
 */
public class TransferItem {
    /**
     * Filled from an "id" key, not "_id".
     */
    public String id;
    public String name;
    public String description;
    public CreatedBy createdBy;
    public TransferStatus status;
    public Warehouse warehouse;
    public Warehouse warehouseTo;
}
