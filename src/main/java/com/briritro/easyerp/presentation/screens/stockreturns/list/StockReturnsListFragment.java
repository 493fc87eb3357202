/*
 * Hosts the stock return list and opens the selected entry in the details pane. loadData builds a
 * presenter, which registers itself through setPresenter. Paging, refresh and selection go through
 * that presenter, and the adapter comes from stockReturnsRepository. A subclass must fill
 * dataManager and stockReturnsRepository before loadData and the adapter getters run.
 */
package com.briritro.easyerp.presentation.screens.stockreturns.list;

import com.briritro.easyerp.inventory.StockReturnsPresenter;
import com.briritro.easyerp.presentation.inventory.StockReturnListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.stockreturns.details.StockReturnDetailsScreen;
import com.briritro.easyerp.presentation.utils.Analytics;

public class StockReturnsListFragment extends SelectableListFragment implements
        StockReturnsListContract.ListView {

    protected StockReturnsPresenter dataManager;
    protected StockReturnListItem stockReturnsRepository;

    private StockReturnsListContract.ListPresenter presenter;

    @Override
    public void setPresenter(StockReturnsListContract.ListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openDetails(String id) {
        // A non-null id builds a details screen with that id as its argument; null replaces the
        // details pane with nothing.
        if (id != null) {
            getDetailsHost().replaceDetails(StockReturnDetailsScreen.newInstance().withId(id).build());
        } else {
            getDetailsHost().replaceDetails((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    public void loadData() {
        // The presenter is not stored here; its constructor calls setPresenter(this).
        new StockReturnsListPresenter(this, dataManager);
    }

    @Override
    public String getScreenName() {
        return "Stock Returns list screen";
    }

    /**
     * Despite its name, this only reports the current configuration to analytics.
     */
    protected void hideEmptyView() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    /**
     * The same presenter serves as the refresh, selectable and paged-list presenter.
     */
    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        // The same object serves as both the paged adapter and the selectable adapter.
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return stockReturnsRepository;
    }

}
