package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.dashboard.detail.ChartValue;
import com.briritro.easyerp.data.model.crm.dashboard.detail.ResponseGetChartData;

import java.text.DecimalFormat;

/** Draws a chart's values into a container, one row each and a total; false when it has none. */
public final class ChartRows {

    private ChartRows() {
    }

    public static boolean show(ViewGroup container, Object response) {
        container.removeAllViews();
        ResponseGetChartData chart = (ResponseGetChartData) response;
        if (chart == null || chart.data == null || chart.data.isEmpty()) {
            return false;
        }
        DecimalFormat format = new DecimalFormat("#,##0.##");
        LinearLayout rows = new LinearLayout(container.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        for (ChartValue value : chart.data) {
            rows.addView(row(container, value.name + ": " + format.format(value.value)));
        }
        rows.addView(row(container, container.getContext().getString(R.string.chart_total) + ": " + format.format(chart.total)));
        container.addView(rows);
        return true;
    }

    private static TextView row(ViewGroup container, String text) {
        TextView row = new TextView(container.getContext());
        row.setText(text);
        return row;
    }
}
