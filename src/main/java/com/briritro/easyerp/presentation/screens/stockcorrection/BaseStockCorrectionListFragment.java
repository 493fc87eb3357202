/*
 * Base fragment for the stock correction list. It holds the list adapter and the data source,
 * builds the presenter in loadData, and routes the refresh, selectable and paged-list roles of
 * SelectableListFragment to that one presenter. The adapter and dataManager fields must be set, as
 * StockCorrectionListFragment does, before loadData runs, because the presenter receives
 * dataManager as its model. openDetails is the presenter's way back into navigation, opening the
 * details screen for a chosen correction id.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection;

import com.briritro.easyerp.inventory.StockCorrectionPresenter;
import com.briritro.easyerp.presentation.inventory.StockCorrectionListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.stockcorrection.details.StockCorrectionDetailsFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BaseStockCorrectionListFragment extends SelectableListFragment implements StockCorrectionListContract.View2 {

    /**
     * Serves as the selectable adapter and therefore also as the plain adapter returned by
     * getAdapter.
     */
    protected StockCorrectionListItem adapter;
    /**
     * Passed to the presenter as its StockCorrectionListContract.Model, so its type must implement
     * that interface.
     */
    protected StockCorrectionPresenter dataManager;
    private StockCorrectionListContract.Presenter presenter;

    //region View
    @Override
    public void setPresenter(final StockCorrectionListContract.Presenter presenter) {
        // Called back from the StockCorrectionListPresenter constructor, so presenter stays null
        // until loadData has run.
        this.presenter = presenter;
    }

    /**
     * Despite the name, this only reports the current resource configuration to Analytics; the
     * subclass calls it after the views are bound.
     */
    protected void applyFontScale() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public String getScreenName() {
        return "Stock Correction list screen";
    }

    @Override
    public void openDetails(final String id) {
        // A non-null id builds a details fragment carrying that id; a null id passes a null
        // BaseFragment to showFragment instead.
        if (id != null) {
            getNavigationHost().showFragment(StockCorrectionDetailsFragment.newInstance()
                    .withId(id)
                    .build());
        } else {
            getNavigationHost().showFragment((BaseFragment) null);
        }
    }

    @Override
    public void loadData() {
        // The instance is not stored here; its constructor hands itself back through setPresenter.
        new StockCorrectionListPresenter(this, dataManager);
    }
    //endregion

    //region Selectable
    @Override
    protected RefreshPresenter getPresenter() {
        // The refresh, selectable and paged roles are all served by the one presenter instance.
        return getSelectablePresenter();
    }

    /**
     * Returns null until loadData has created the presenter, and so do getPresenter and
     * getListPresenter, which delegate here.
     */
    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    /**
     * Same object as getSelectableAdapter, seen through the base adapter type.
     */
    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }
    //endregion
}
