package com.briritro.easyerp.data.model.crm.dashboard.detail;

import java.util.ArrayList;

/** A chart's data for one period: its values, and their total. */
public class ResponseGetChartData {
    public ArrayList<ChartValue> data;
    public double total;
}
