/*
 * Declares the stock correction list adapter by extending SelectableAdapter with
 * StockCorrectionItem data and StockCorrectionViewHolder views, adding only the
 * view_list_item_stock_correction layout id it returns.
 */
package com.briritro.easyerp.presentation.inventory;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.inventory2.StockCorrectionItem;
import com.briritro.easyerp.presentation.inventory.viewholders.StockCorrectionViewHolder;

/**
 * Selectable list adapter for stock corrections
 */
public class StockCorrectionListItem extends SelectableAdapter<StockCorrectionItem, StockCorrectionViewHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_stock_correction;
    }
}
