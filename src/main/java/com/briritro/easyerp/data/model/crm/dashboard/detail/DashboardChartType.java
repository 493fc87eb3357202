/*
 * Matched by valueOf after upper-casing, so reverseHorizontalBar maps to REVERSEHORIZONTALBAR.
 */
package com.briritro.easyerp.data.model.crm.dashboard.detail;

/** How a dashboard chart is drawn; the names are the server's type strings in upper case. */
public enum DashboardChartType {
    DONUT, OVERVIEW, COLORCARDSVIEW, TABLE, HORIZONTALBAR, REVERSEHORIZONTALBAR
}
