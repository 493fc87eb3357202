/*
 * Binds ChartTableModel rows to OrderViewHolder on d_2. Its only override, a(), returns the
 * view_chart_table_item layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.OrderViewHolder;
import com.briritro.easyerp.presentation.recycler.items.common.ChartTableModel;

public class ChartTableItem extends d_2<ChartTableModel, OrderViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_chart_table_item;
    }
}
