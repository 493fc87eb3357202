package com.briritro.easyerp.data.model.crm.dashboard.detail;

/** One bar, slice or row of a chart: its label, its amount and the number of records in it. */
public class ChartValue {
    public String name;
    public double value;
    public int count;
}
