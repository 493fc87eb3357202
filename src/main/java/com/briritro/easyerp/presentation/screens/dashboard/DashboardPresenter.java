/*
 * Loads the dashboard list from the chart source and pushes it into the view. loadPage subscribes
 * to loadCharts, and onChartsLoaded replaces items and calls getSelectedId. That method shows an
 * error for an empty list, or wraps each item as a CrmDashboardModel, restores selection and adds
 * them. showPage selects an item and opens its detail.
 */
package com.briritro.easyerp.presentation.screens.dashboard;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.data.model.crm.dashboard.ResponseGetCRMDashboardCharts;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.models.list.crm.CrmDashboardModel;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenter extends SelectableListPresenter implements DashboardContract.DashboardListPresenter {

    private DashboardContract.DashboardView view;
    private DashboardContract.DashboardChartsSource source;
    private ArrayList<DashboardListItem> items = new ArrayList<>();

    public DashboardPresenter(DashboardContract.DashboardView view, DashboardContract.DashboardChartsSource source) {
        this.view = view;
        this.source = source;
        // Registering here means constructing the presenter is enough to wire it to the view.
        view.setPresenter(this);
    }

    @Override
    protected int getLoadedItemCount() {
        return items.size();
    }

    @Override
    protected void loadPage(int position) {
        // position is not used, so each call requests the whole chart list.
        subscriptions.add(source
                .loadCharts()
                .subscribe(data -> onChartsLoaded(data),
                        err -> onLoadError(err)));
    }

    private void onChartsLoaded(ResponseGetCRMDashboardCharts data) {
        // The response list replaces items, and totalItems follows its size. An empty list is
        // shown as an error, not as an empty list.
        items = data.charts;
        totalItems = items.size();
        getSelectedId();
    }

    private ArrayList<CrmDashboardModel> toListItems(List<DashboardListItem> items) {
        ArrayList<CrmDashboardModel> result = new ArrayList<CrmDashboardModel>();
        for (DashboardListItem listItem : items) {
            CrmDashboardModel model = new CrmDashboardModel(listItem);
            // indexOf compares with equals and returns the first match, so two equal items both
            // restore the selection of index 0.
            restoreSelection(model, this.items.indexOf(listItem));
            result.add(model);
        }
        // Runs once, after every model has been built and had its selection restored.
        autoSelect(result);
        return result;
    }

    @Override
    protected void loadData() {
        // Re-shows the items already held, without a new request.
        getSelectedId();
    }

    @Override
    protected boolean hasData() {
        return !items.isEmpty();
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }

    private void onLoadError(Throwable err) {
        handleError(err);
    }

    private void getSelectedId() {
        if (items.isEmpty()) {
            // An empty list is shown as the error kind derived from a null throwable.
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            // The loading state is cleared before the wrapped items are added.
            view.setLoadingState(ErrorStates.LoadState.NONE);
            view.addItems(toListItems(items), true);
        }
    }

    @Override
    public void showPage(int position) {
        // position comes from the adapter. A value outside items throws IndexOutOfBoundsException.
        DashboardListItem item = items.get(position);
        // The detail screen opens only when selectItem reports success.
        if (super.selectItem(item.id, position)) {
            view.openDetail(item);
        }
    }
}
