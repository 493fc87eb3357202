/*
 * Declares the three roles of the product list screen. The Interactor fetches pages of products.
 * The Presenter adds alphabet filtering. The View receives its presenter and can open a single
 * product. ProductsListPresenter joins a View to an Interactor.
 */
package com.briritro.easyerp.presentation.screens.inventory.products;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.product.Product;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

public interface ProductsListContract {

    interface Interactor extends BaseAlphabetView, BackHandler {

        /**
         * Emits one page together with the total item count; ProductsListPresenter treats page 1
         * as a reset of everything it has stored.
         */
        rx.Observable<ResponseGetTotalItems<Product>> fetchProducts(ProductListRequest request, int page);
    }

    interface Presenter extends BaseAlphabetPresenter {

    }

    interface View extends BaseAlphabetListView, PresenterContract<Presenter>{

        /**
         * Called by the presenter with a product id only after that product's selection succeeds.
         */
        void search(String productId);
    }
}
