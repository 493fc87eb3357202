/*
 * Base list screen for the orders of one module. loadData builds an OrderListPresenterImpl over
 * the module's repository, and that presenter registers itself here through setPresenter. That
 * single presenter then serves the alphabet-filtered list base class as its filter, selection,
 * paging and refresh presenter. The dialogs adapter likewise serves as both its plain and its
 * selectable adapter. When the presenter picks an order, openOrderDetails shows a detail fragment
 * for it in the content host.
 */
package com.briritro.easyerp.presentation.screens.orderlist;

import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.repository.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.OrderItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.orderdetail.OrderDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BaseOrderListFragment extends BaseAlphabetFragment implements OrderListContract.OrderListView {

    /**
     * Set by the subclass from its arguments; it selects the repository and the screen title, and
     * is passed on to the detail screen.
     */
    protected int moduleId;
    protected DataManager dataManager;
    /**
     * Created by the subclass before initAdapter runs, and returned by both adapter getters.
     */
    protected OrderItem dialogs;

    private OrderListContract.OrderListPresenter presenter;

    @Override
    public void setPresenter(OrderListContract.OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openOrderDetails(String orderId) {
        // A null id passes a null fragment to the content host instead of building one.
        if (orderId != null) {
            getContentHost().showDetail(
                    OrderDetailFragment.newBuilder().setOrderId(orderId).setModuleId(moduleId).build()
            );
        } else {
            getContentHost().showDetail((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // All presenter getters lead to the same object, so they return null until setPresenter
        // has run.
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        dataManager = RepositoryProvider.getRepository(moduleId);
        // The instance is not kept here, because its constructor calls setPresenter on this view.
        new OrderListPresenterImpl(this, dataManager);
    }

    @Override
    public String getScreenName() {
        return String.format("%s Order list screen",
                DrawerMenuTitles.getModuleTitle(moduleId));
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return presenter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getFilterPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getFilterPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        // The list base class uses the selectable dialogs adapter as its plain adapter too.
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return dialogs;
    }
}
