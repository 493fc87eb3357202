/*
 * Selectable dashboard row keyed by the chart's id. getListItem and getChart return the same
 * DashboardListItem, fixed at construction, so either accessor gives the same data.
 */
package com.briritro.easyerp.presentation.models.list.crm;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A dashboard row: one chart of the list, selectable by its id. */
public class CrmDashboardModel extends SelectableItem {

    private final DashboardListItem chart;

    public CrmDashboardModel(DashboardListItem chart) {
        this.chart = chart;
    }

    public DashboardListItem getListItem() {
        return chart;
    }

    public DashboardListItem getChart() {
        return chart;
    }

    @Override
    public String getItemId() {
        return chart.id;
    }
}
