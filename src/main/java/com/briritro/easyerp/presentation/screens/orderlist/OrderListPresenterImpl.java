/*
 * Presenter for the paged, alphabet-filtered order list. loadPage asks the model for one page
 * under the current filters. On success, onOrdersLoaded records the page and total, merges the
 * page into the orders cache and then pushes mapped items to the view, resetting the list when the
 * page is the first. The cache backs hasData, the loaded item count, the redisplay in loadData and
 * the id lookup in showPage. The constructor registers itself with the view, so building the
 * object is enough to wire it.
 */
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

    /**
     * Every order loaded so far, in list order; view positions index into it.
     */
    private ArrayList<Order> orders = new ArrayList<>();

    private OrderListContract.OrderListView view;
    private OrderListContract.OrderListModel model;

    public OrderListPresenterImpl(OrderListContract.OrderListView view, OrderListContract.OrderListModel model) {
        this.view = view;
        this.model = model;

        // Registration happens here, so callers may discard the new instance.
        this.view.setPresenter(this);
    }

    /**
     * showProgress is the first-page flag computed in loadPage and doubles as the reset flag.
     */
    final void onOrdersLoaded(int curPage, boolean showProgress, ResponseGetTotalItems response) {
        currentPage = curPage;
        totalItems = response.total;

        // The cache is updated before mapping because mapToItems looks up each order's position in
        // the whole cache.
        updateOrders(response.data, showProgress);
        showOrders(response.data, showProgress);
    }

    private void updateOrders(List<Order> ordersPart, boolean reset) {
        if (reset) {
            orders.clear();
        }
        // For example, with 20 orders cached, page 2 with 20 more grows the cache to 40, while a
        // page 1 response first empties it.
        orders.addAll(ordersPart);
    }

    private ArrayList<OrderItem> mapToItems(List<Order> orders) {
        ArrayList<OrderItem> items = new ArrayList<>();

        for (Order order : orders) {
            OrderItem item = new OrderItem(order);
            // indexOf gives the position in the whole cache, for example 20 to 39 for a second
            // page of 20; it returns the first equal element, or -1 when none matches.
            final int listPosition = this.orders.indexOf(order);

            restoreSelection(item, listPosition);
            items.add(item);
        }

        // autoSelect sees only the items of this page.
        autoSelect(items);

        return items;
    }

    private void onLoadError(Throwable throwable) {
        handleError(throwable);
    }

    private void showOrders(List<Order> ordersPart, boolean reset) {
        view.addItems(
                mapToItems(ordersPart),
                reset
        );

        // An empty cache is reported as an error kind derived from a null cause; otherwise the
        // loading state is cleared.
        if (orders.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int position) {
        // position must lie within the cache or get throws; the details open only when the base
        // selection accepts the item.
        String orderId = orders.get(position).id;

        if (super.selectItem(orderId, position)) {
            view.openOrderDetails(orderId);
        }
    }

    @Override
    protected void loadPage(int pageNumber) {
        // Page 1 counts as a fresh request, so its result replaces the list instead of being
        // appended.
        final boolean isFirstRequest = pageNumber == 1;
        // The subscription is added to the base presenter's subscriptions collection.
        subscriptions.add(

                model
                        .getOrders(selectedFilters, pageNumber)
                        .subscribe(
                                response -> onOrdersLoaded(pageNumber, isFirstRequest, response),
                                throwable -> onLoadError(throwable)
                        )

        );
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    /**
     * Reports whether the cache holds at least one order.
     */
    @Override
    protected boolean hasData() {
        return !orders.isEmpty();
    }

    @Override
    protected void loadData() {
        // Re-renders the cached orders as a full reset without calling the model.
        showOrders(orders, true);
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return model;
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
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
    protected int getLoadedItemCount() {
        return orders.size();
    }
}
