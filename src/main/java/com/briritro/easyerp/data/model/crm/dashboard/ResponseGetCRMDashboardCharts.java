/*
 * Gson target; charts stays null when the answer has no charts key.
 */
package com.briritro.easyerp.data.model.crm.dashboard;

import java.util.ArrayList;

/** The charts of one module's dashboard. */
public class ResponseGetCRMDashboardCharts {
    public ArrayList<DashboardListItem> charts;
}
