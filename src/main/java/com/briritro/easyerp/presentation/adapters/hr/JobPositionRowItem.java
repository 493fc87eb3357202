/*
 * Binds the same JobRowModel type as EmploymentDetailsItem, but through EmployeeTransferHolder and
 * the view_list_item_row_job_position layout.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holder.employee.EmployeeTransferHolder;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;

public class JobPositionRowItem extends d_2<JobRowModel, EmployeeTransferHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_row_job_position;
    }
}
