/*
 * Selectable adapter for JobPositionModel rows shown in JobPositionViewHolder. Its only override,
 * a(), returns the view_list_item_job_position layout resource.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.JobPositionViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.JobPositionModel;

public class JobPositionItem extends SelectableAdapter<JobPositionModel, JobPositionViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_job_position;
    }
}
