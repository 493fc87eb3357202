/*
 * Shows one order row in a list. The constructor looks up seven text views once, and
 * a(OrderRowItem) fills them from the row each time an item is shown. The product, product info,
 * goods-out note and warehouse are optional: each is checked for null, and its column is set to
 * empty text when it is absent. A reused view therefore never keeps text from an earlier row.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.stock_correction.details.OrderRow;
import com.briritro.easyerp.presentation.inventory2.OrderRowItem;

public final class OrderRowViewHolder extends c_2<OrderRowItem> {

    private final TextView numberView, nameView, skuView, costView, noteView, warehouseView, quantityView;

    public OrderRowViewHolder(View view, a_2 listener, int onClickIds) {
        super(view, listener, onClickIds);
        numberView = (TextView) a(R.id.tvNumber_LISROR);
        nameView = (TextView) a(R.id.tvName_LISROR);
        skuView = (TextView) a(R.id.tvSku_LISROR);
        costView = (TextView) a(R.id.tvCost_LISROR);
        noteView = (TextView) a(R.id.tvNote_LISROR);
        warehouseView = (TextView) a(R.id.tvWarehouse_LISROR);
        quantityView = (TextView) a(R.id.tvQty_LISROR);
    }

    @Override
    public void a(OrderRowItem item) {
        // The row is cast to OrderRow, so the item must wrap that type or a ClassCastException is
        // thrown.
        OrderRow row = (OrderRow) item.getRow();

        // The shown number is one-based: adapter position 0 shows "1", and position 4 shows "5".
        numberView.setText(String.valueOf(getAdapterPosition() + 1));

        // Name and SKU are written together when both the product and its info exist, and cleared otherwise.
        if(row.product != null && row.product.info != null) {
            nameView.setText(row.product.name);
            skuView.setText(row.product.info.SKU);
        } else {
            nameView.setText("");
            skuView.setText("");
        }

        // Cost and quantity are written through String.valueOf, with no currency or unit
        // formatting.
        costView.setText(String.valueOf(row.cost));

        // The note and warehouse columns are written when their objects are present, and cleared otherwise.
        if(row.goodsOutNote != null) {
            noteView.setText(row.goodsOutNote.name);
        } else {
            noteView.setText("");
        }

        if(row.warehouse != null) {
            // Unlike the note column, the name passes through String.valueOf, so a null name with
            // a present warehouse shows as the text "null".
            warehouseView.setText(String.valueOf(row.warehouse.name));
        } else {
            warehouseView.setText("");
        }

        quantityView.setText(String.valueOf(row.quantity));
    }
}
