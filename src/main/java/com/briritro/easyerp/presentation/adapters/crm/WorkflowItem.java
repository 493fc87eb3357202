/*
 * Binds WorkflowModel entries to WorkflowViewHolder on d_2, and a() returns the
 * view_chart_overview_workflow_item layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.WorkflowViewHolder;
import com.briritro.easyerp.presentation.recycler.items.common.WorkflowModel;

public class WorkflowItem extends d_2<WorkflowModel, WorkflowViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_chart_overview_workflow_item;
    }
}
