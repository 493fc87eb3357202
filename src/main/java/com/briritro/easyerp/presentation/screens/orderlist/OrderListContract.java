/*
 * Declares the order list roles on top of the alphabet-filter list contracts. The model loads one
 * page of orders for a filter request, and the presenter adds nothing to the base filter
 * presenter. The view can additionally open the details for an order id.
 */
package com.briritro.easyerp.presentation.screens.orderlist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.order.Order;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

public interface OrderListContract {

    interface OrderListModel extends BaseAlphabetView {

        rx.Observable<ResponseGetTotalItems<Order>> getOrders(ProductListRequest request, int page);
    }

    interface OrderListPresenter extends BaseAlphabetPresenter {

    }

    interface OrderListView extends BaseAlphabetListView, PresenterContract<OrderListPresenter> {

        void openOrderDetails(String id);
    }

}
