/*
 * Shows one stock adjustment line with the product name and quantity. It reuses OrderRowItem and
 * reads getRow's fields directly, without the OrderRow cast.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

public final class StockAdjustmentHolder extends c_2<OrderRowItem> {

    private final TextView productView = (TextView) a(R.id.tvProduct_LIPA);
    private final TextView adjustedByView = (TextView) a(R.id.tvAdjustedBy_LIPA);

    public StockAdjustmentHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);
    }

    @Override
    public void a(OrderRowItem item) {
        productView.setText(item.getRow().product.name);
        // The adjusted-by view shows the row's quantity converted to text.
        adjustedByView.setText(String.valueOf(item.getRow().quantity));
    }
}
