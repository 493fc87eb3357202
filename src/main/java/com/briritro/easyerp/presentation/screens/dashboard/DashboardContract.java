/*
 * Groups the interfaces that link the dashboard list view, its presenter and the chart source. The
 * view adds openDetail and takes its presenter through PresenterContract. The presenter adds
 * nothing beyond SelectablePresenterView. The source is also a BackHandler.
 */
package com.briritro.easyerp.presentation.screens.dashboard;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.data.model.crm.dashboard.ResponseGetCRMDashboardCharts;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

public interface DashboardContract {
    public interface DashboardView extends SelectableListView, PresenterContract<DashboardListPresenter> {
        void openDetail(DashboardListItem item);
    }
    public interface DashboardListPresenter extends SelectablePresenterView {
    }

    public interface DashboardChartsSource extends BackHandler {

        /**
         * DashboardPresenter subscribes to this on each page load and keeps the subscription in
         * its inherited subscriptions.
         */
        rx.Observable<ResponseGetCRMDashboardCharts> loadCharts();
    }
}
