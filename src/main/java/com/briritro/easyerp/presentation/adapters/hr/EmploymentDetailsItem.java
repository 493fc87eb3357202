/*
 * Shows JobRowModel rows with EmployeeTransferViewHolder on d_2. a() returns the
 * view_list_item_row_employmnet_details layout resource id.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holder.employee.EmployeeTransferViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;

public class EmploymentDetailsItem extends d_2<JobRowModel, EmployeeTransferViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_row_employmnet_details;
    }
}
