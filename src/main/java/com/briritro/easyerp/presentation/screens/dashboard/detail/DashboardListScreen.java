/*
 * Opens a chart detail for a chosen dashboard list item by asking the detail host to show a new
 * chart fragment, or shows no detail when given null.
 */
package com.briritro.easyerp.presentation.screens.dashboard.detail;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.screens.dashboard.DashboardBaseFragment;
import com.briritro.easyerp.presentation.screens.dashboard.detail.chart.DashboardChartFragment;

public class DashboardListScreen extends DashboardBaseFragment {

    @Override
    public void openDetail(DashboardListItem model) {
        if (model != null) {
            // The module id travels with the item, so the chart fragment reads both from its
            // arguments.
            getDetailHost()
                    .showDetail(DashboardChartFragment.builder()
                            .withChartItem(model)
                            .withModuleId(moduleId)
                            .build());
        } else {
            getDetailHost().showDetail((BaseFragment) null);
        }
    }
}
