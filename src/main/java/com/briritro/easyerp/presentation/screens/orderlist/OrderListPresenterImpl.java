package com.briritro.easyerp.presentation.screens.orderlist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.order.Order;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.holders.data.crm.OrderItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class OrderListPresenterImpl extends BaseAlphabetListPresenter implements OrderListContract.OrderListPresenter {

    private ArrayList<Order> orders = new ArrayList<>();

    private OrderListContract.OrderListView view;
    private OrderListContract.OrderListModel model;

    public OrderListPresenterImpl(OrderListContract.OrderListView view, OrderListContract.OrderListModel model) {
        this.view = view;
        this.model = model;

        this.view.setPresenter(this);
    }

    final void onOrdersLoaded(int curPage, boolean showProgress, ResponseGetTotalItems response) {
        currentPage = curPage;
        totalItems = response.total;

        updateOrders(response.data, showProgress);
        showOrders(response.data, showProgress);
    }

    private void updateOrders(List<Order> ordersPart, boolean reset) {
        if (reset) {
            orders.clear();
        }
        orders.addAll(ordersPart);
    }

    private ArrayList<OrderItem> mapToItems(List<Order> orders) {
        ArrayList<OrderItem> items = new ArrayList<>();

        for (Order order : orders) {
            OrderItem item = new OrderItem(order);
            final int listPosition = this.orders.indexOf(order);

            markSelected(item, listPosition);
            items.add(item);
        }

        updateSelection(items);

        return items;
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    private void showOrders(List<Order> ordersPart, boolean reset) {
        view.setDataList(
                mapToItems(ordersPart),
                reset
        );

        if (orders.isEmpty()) {
            view.displayErrorState(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.displayErrorState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        String orderId = orders.get(position).id;

        if (super.selectItem(orderId, position)) {
            view.openOrderDetails(orderId);
        }
    }

    @Override
    protected void loadPage(int pageNumber) {
        final boolean isFirstRequest = pageNumber == 1;
        subscriptions.a(

                model
                        .getOrders(listRequest, pageNumber)
                        .a(
                                response -> onOrdersLoaded(pageNumber, isFirstRequest, response),
                                throwable -> onLoadError(throwable)
                        )

        );
    }

    @Override
    protected RefreshView getListView() {
        return getView();
    }

    @Override
    protected boolean hasItems() {
        return !orders.isEmpty();
    }

    @Override
    protected void reloadItems() {
        showOrders(orders, true);
    }

    @Override
    protected BaseAlphabetView getModel() {
        return model;
    }

    @Override
    protected BaseAlphabetListView getView() {
        return view;
    }

    @Override
    protected SelectableListView getPagingView() {
        return getView();
    }

    @Override
    protected ListContentView getItemsView() {
        return getView();
    }

    @Override
    protected int getItemCount() {
        return orders.size();
    }
}
