/*
 * Turns a chart response into views inside a container and reports whether anything was drawn.
 * show clears the container, then picks a form from the chart type. A table becomes a list of its
 * orders. An overview becomes a list of workflow rows. Any other type becomes text lines of name
 * and value followed by a total. list builds a vertical RecyclerView for the two list forms, and
 * row builds a plain TextView for each line.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.detail.ChartValue;
import com.briritro.easyerp.data.model.crm.dashboard.detail.DashboardChartType;
import com.briritro.easyerp.data.model.crm.dashboard.detail.ResponseGetChartData;
import com.briritro.easyerp.data.model.crm.invoice.Invoice;
import com.briritro.easyerp.presentation.adapters.crm.ChartTableItem;
import com.briritro.easyerp.presentation.adapters.crm.WorkflowItem;
import com.briritro.easyerp.presentation.recycler.items.common.ChartTableModel;
import com.briritro.easyerp.presentation.recycler.items.common.WorkflowModel;
import com.recycler.adapter.SingleTypeAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws a chart's values into a container, one row each and a total; an overview as workflow rows
 * and a table as its orders' rows; false when it has none.
 */
public final class ChartRows {

    private ChartRows() {
    }

    public static boolean show(ViewGroup container, Object response, DashboardChartType type) {
        // Cleared first so that no earlier chart stays when this one draws nothing.
        container.removeAllViews();
        // The response must be a ResponseGetChartData or null; any other type fails this cast.
        ResponseGetChartData chart = (ResponseGetChartData) response;
        // Tables are checked before the data test because they use orders, not data. A table whose
        // orders are null falls through and is handled like the other types below.
        if (type == DashboardChartType.TABLE && chart != null && chart.orders != null) {
            List<ChartTableModel> orders = new ArrayList<>();
            for (Invoice order : chart.orders) {
                orders.add(new ChartTableModel(order));
            }
            return list(container, new ChartTableItem(), orders);
        }
        // No response, or no values, means nothing is drawn, and the caller shows the empty state.
        if (chart == null || chart.data == null || chart.data.isEmpty()) {
            return false;
        }
        if (type == DashboardChartType.OVERVIEW) {
            List<WorkflowModel> statuses = new ArrayList<>();
            for (ChartValue value : chart.data) {
                // The cast drops the fraction, so a value of 3.7 shows as 3.
                statuses.add(new WorkflowModel(value.name, (int) value.value));
            }
            return list(container, new WorkflowItem(), statuses);
        }
        // Grouped, with up to two decimals and the default locale's symbols: 1234.5 gives
        // "1,234.5", 1234.567 gives "1,234.57" and 0 gives "0".
        DecimalFormat format = new DecimalFormat("#,##0.##");
        LinearLayout rows = new LinearLayout(container.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (ChartValue value : chart.data) {
            rows.addView(row(container, value.name + ": " + format.format(value.value)));
        }
        // The total comes from the response's total field; it is not the sum of the rows above.
        rows.addView(row(container, container.getContext().getString(R.string.chart_total) + ": " + format.format(chart.total)));
        container.addView(rows);
        return true;
    }

    private static <T> boolean list(ViewGroup container, SingleTypeAdapter<T, ?> adapter, List<T> items) {
        // An empty list adds no view and returns false, which leaves the cleared container empty.
        if (items.isEmpty()) {
            return false;
        }
        RecyclerView list = new RecyclerView(container.getContext());
        list.setLayoutManager(new LinearLayoutManager(container.getContext()));
        adapter.setItems(items);
        list.setAdapter(adapter);
        container.addView(list);
        return true;
    }

    private static TextView row(ViewGroup container, String text) {
        TextView row = new TextView(container.getContext());
        row.setText(text);
        return row;
    }
}
