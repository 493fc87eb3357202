/*
 * Runs the inventory product list screen on top of the alphabet-filtered, paged, selectable list
 * base. loadData builds a ProductsListPresenter from this view and dataManager, and that
 * constructor calls setPresenter, so the presenter field is filled as a side effect. Every
 * presenter getter returns that same object, so each returns null until loadData has run. The list
 * adapter is requestManager. search opens a product's detail screen.
 */
package com.briritro.easyerp.presentation.screens.inventory.products;

import com.briritro.easyerp.inventory.ProductPresenter;
import com.briritro.easyerp.presentation.inventory.InventoryProductListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.inventory.products.details.ProductDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class ProductsListBaseFragment extends BaseAlphabetFragment implements ProductsListContract.View {

    /**
     * Assigned by the subclass before loadData runs, then passed to ProductsListPresenter as its
     * interactor.
     */
    protected ProductPresenter dataManager;
    /**
     * Returned by both getSelectableAdapter and getAdapter, so the selectable and generic list
     * code share one adapter.
     */
    protected InventoryProductListItem requestManager;

    private ProductsListContract.Presenter presenter;


    @Override
    public void setPresenter(ProductsListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void search(String productId) {
        // A null id still calls openScreen, with a null fragment cast to BaseFragment so the
        // BaseFragment overload is chosen.
        if (productId != null) {
            getNavigationHost().openScreen(ProductDetailFragment.newBuilder().withId(productId).build());
        } else {
            getNavigationHost().openScreen((BaseFragment) null);
        }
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
    protected RefreshPresenter getPresenter() {
        return getFilterPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return requestManager;
    }

    @Override
    public void loadData() {
        // The instance is not stored here, because its constructor hands itself back through
        // setPresenter.
        new ProductsListPresenter(this, dataManager);
    }

    @Override
    public String getScreenName() {
        return "Inventory Products list screen";
    }

    /**
     * Not an override; the subclass calls it once views are bound.
     */
    protected void applyConfiguration() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
