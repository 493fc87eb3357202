/*
 * Subclass of d_2 typed for ReportType values and CheckableViewHolder rows; its a() override
 * returns the report-type row layout resource.
 */
package com.briritro.easyerp.presentation.reports.items;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.filters.ReportType;
import com.briritro.easyerp.presentation.viewholders.CheckableViewHolder;

public class ReportTypeItem extends com.recycler.adapter.d_2<ReportType, CheckableViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_report_type;
    }

}
