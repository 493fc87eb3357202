/*
 * Gson target; value is a double, so fractional amounts parse too.
 */
package com.briritro.easyerp.data.model.crm.dashboard.detail;

/** One bar, slice or row of a chart: its label and its amount. */
public class ChartValue {
    public String name;
    public double value;
}
