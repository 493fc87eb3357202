/*
 * Holds the products loaded so far and turns them into list items for the view. loadPage fetches a
 * page through the interactor using selectedFilters. On success onProductsLoaded records the page
 * and total, stores the page (clearing first on page 1) and shows only that page's items.
 * buildItems gives each item its absolute index in products, so restored selections and showPage
 * both map back to the stored list. Fetch errors go to handleError.
 */
package com.briritro.easyerp.presentation.screens.inventory.products;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.inventory2.ProductItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public final class ProductsListPresenter extends BaseAlphabetListPresenter implements ProductsListContract.Presenter {

    /**
     * Grows page by page; an index into this list is also the item's position in the shown list.
     */
    private List<Product> products = new ArrayList<>();
    private ProductsListContract.View view;
    private ProductsListContract.Interactor interactor;

    public ProductsListPresenter(ProductsListContract.View view, ProductsListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        // Registers with the view, which is why the fragment does not keep the created instance.
        this.view.setPresenter(this);
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return interactor;
    }

    @Override
    protected SelectableListView getSelectableView() {
        return getFilterView();
    }

    @Override
    protected ListContentView getListView() {
        return getFilterView();
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    protected int getLoadedItemCount() {
        return products.size();
    }

    @Override
    protected boolean hasData() {
        return !products.isEmpty();
    }

    @Override
    protected void loadData() {
        // Shows everything already stored with refresh true, without fetching.
        showProducts(products, true);
    }

    @Override
    protected void loadPage(final int page) {
        // Page 1 replaces the stored products; any later page is appended.
        final boolean reset = page == 1;
        // The subscription is kept in subscriptions.
        subscriptions.add(interactor.fetchProducts(selectedFilters, page)
                .subscribe(responseData -> onProductsLoaded(page, reset, responseData),
                        this::showError));
    }

    /**
     * loadedCount is the page number from loadPage, and it becomes currentPage.
     */
    final void onProductsLoaded(int loadedCount, boolean refresh, ResponseGetTotalItems response) {
        currentPage = loadedCount;
        totalItems = response.total;
        // A null data list is replaced with an empty one, so storing and showing get an empty page
        // instead of null.
        if (response.data == null) {
            response.data = new ArrayList<>();
        }
        // Storing must come first: buildItems works out each item's offset from products.size(),
        // which must already include this page.
        storeProducts(response.data, refresh);
        showProducts(response.data, refresh);
    }

    private void storeProducts(List<Product> loadedProducts, boolean refresh) {
        if (refresh) {
            products.clear();
        }
        products.addAll(loadedProducts);
    }


    /**
     * Each item's selection index is its position within the stored products.
     */
    private ArrayList<ProductItem> buildItems(List<Product> loadedProducts) {
        ArrayList<ProductItem> items = new ArrayList<>();
        // Example: 10 products already stored plus a new page of 10 gives size 20, so the new
        // items get indices 10 through 19.
        int position = products.size() - loadedProducts.size();
        for (Product reference : loadedProducts) {
            ProductItem referenceItem = new ProductItem(reference);
            restoreSelection(referenceItem, position++);
            items.add(referenceItem);
        }
        // Runs after every item's selection has been restored.
        autoSelect(items);
        return items;
    }


    private void showError(Throwable error) {
        handleError(error);
    }

    private void showProducts(List<Product> loadedProducts, boolean refresh) {
        view.addItems(buildItems(loadedProducts), refresh);

        // The check is on all stored products, not the page; with nothing stored at all, an error
        // kind built from a null throwable is shown.
        if (products.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int index) {
        // index must be a valid position in products; the view opens the product only when
        // selectItem returns true.
        String id = products.get(index).id;
        if (super.selectItem(id, index)) {
            view.search(id);
        }
    }
}
