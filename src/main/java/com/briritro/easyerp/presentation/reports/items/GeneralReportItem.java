/*
 * Subclass of d_2 typed for ReportItem values and ReportViewHolder rows; its a() override returns
 * the general-report row layout resource.
 */
package com.briritro.easyerp.presentation.reports.items;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.reports.ReportItem;
import com.briritro.easyerp.presentation.reports.viewholders.ReportViewHolder;

public class GeneralReportItem extends com.recycler.adapter.d_2<ReportItem, ReportViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_general_reports;
    }
}
