/*
 * Non-selectable row data holding one EmployeeTransferItem, fixed at construction; each transfer's
 * fields are read through getTransferItem.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.employees.details.EmployeeTransferItem;
import com.recycler.adapter.ItemData;

/** A row of an employee's job and salary history: one transfer. */
public class JobRowModel extends ItemData {

    private final EmployeeTransferItem transferItem;

    public JobRowModel(EmployeeTransferItem transferItem) {
        this.transferItem = transferItem;
    }

    public EmployeeTransferItem getTransferItem() {
        return transferItem;
    }
}
