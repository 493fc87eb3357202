/*
 * Declares the stock return list adapter by extending SelectableAdapter with StockReturnItem data
 * and StockReturnViewHolder views, adding only the view_list_item_stock_return layout id it
 * returns.
 */
package com.briritro.easyerp.presentation.inventory;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.inventory2.StockReturnItem;
import com.briritro.easyerp.presentation.inventory.viewholders.StockReturnViewHolder;

/**
 * Selectable list adapter for stock returns
 */
public class StockReturnListItem extends SelectableAdapter<StockReturnItem, StockReturnViewHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_stock_return;
    }
}
