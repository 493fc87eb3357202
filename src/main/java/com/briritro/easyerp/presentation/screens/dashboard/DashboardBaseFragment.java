/*
 * Shows the list of dashboards for one module. loadData picks a repository by moduleId and builds
 * a DashboardPresenter around it, and that presenter registers itself back through setPresenter.
 * Every presenter getter returns that one presenter, and both adapter getters return the adapter
 * field. A click on an item is tracked, then passed to presenter2.showPage, which calls back
 * openDetail when the selection succeeds. A subclass must set moduleId and adapter before loadData
 * and hideEmptyView run.
 */
package com.briritro.easyerp.presentation.screens.dashboard;

import android.view.View;

import com.briritro.easyerp.data.model.crm.dashboard.DashboardListItem;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.crm.DashboardRepository;
import com.briritro.easyerp.presentation.adapters.crm.CrmDashboardItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.models.list.crm.CrmDashboardModel;
import com.briritro.easyerp.presentation.screens.dashboard.chart.DashboardDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class DashboardBaseFragment extends SelectableListFragment implements DashboardContract.DashboardView {
    protected DashboardRepository repository;
    protected int moduleId;
    private DashboardContract.DashboardListPresenter presenter2;

    protected CrmDashboardItem adapter;
    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    public void loadData() {
        // The repository depends on moduleId, so the module id must already be read. The same
        // object is also the presenter's chart source.
        repository = RepositoryProvider.getDashboardRepository(moduleId);
        // The DashboardPresenter constructor already calls setPresenter(this), so presenter2 is
        // set during construction, and this assignment stores the same object again.
        presenter2 = new DashboardPresenter(this, repository);
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        // getPresenter and getListPresenter both route here, so all three return presenter2, which
        // is null until loadData has run.
        return presenter2;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    public String getScreenName() {
        return String.format("%s Dashboard list screen", DrawerMenuTitles.getModuleTitle(moduleId));
    }

    protected void hideEmptyView() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // The lambda forwards its (view, position, id) arguments unchanged to onItemSelected.
        adapter.a((view, position, id) -> onItemSelected(view, position, id));
    }

    final void onItemSelected(View view, int position, int id) {
        // The adapter's item name becomes the analytics label. Position is reused by showPage
        // against the presenter's own items, so adapter order has to match the presenter's list.
        DashboardListItem listItem = adapter.a(position).getListItem();
        String processInfo = listItem.name;
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_LIST_ITEM, processInfo);
        presenter2.showPage(position);
    }

    @Override
    public void setPresenter(DashboardContract.DashboardListPresenter presenter) {
        this.presenter2 = presenter;
    }

    @Override
    public void openDetail(DashboardListItem item) {
        if (item != null) {
            getNavigationHost().openScreen(DashboardDetailFragment.newBuilder().setDashboardConfig(item).setModuleId(moduleId).build());
        } else {
            // A null item still calls openScreen, but passes a null fragment.
            getNavigationHost().openScreen((BaseFragment) null);
        }
    }
}
