/*
 * One shape serves every chart type, so fields a chart doesn't use are left null, or total zero,
 * when the JSON lacks them.
 */
package com.briritro.easyerp.data.model.crm.dashboard.detail;

import com.briritro.easyerp.data.model.crm.invoice.Invoice;

import java.util.ArrayList;

/** A chart's data for one period: its values, and their total; a table chart's are its orders. */
public class ResponseGetChartData {
    public ArrayList<ChartValue> data;
    public ArrayList<Invoice> orders;
    public double total;
}
