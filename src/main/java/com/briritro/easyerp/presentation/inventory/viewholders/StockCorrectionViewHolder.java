/*
 * Shows one stock correction in a selectable list: the reason, the warehouse name and a "created"
 * line built from a localized pattern. The constructor reads the pattern once, so each bind only
 * formats it. a() first calls the superclass version and then fills the three text views.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.stock_correction.StockCorrection;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.inventory2.StockCorrectionItem;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public final class StockCorrectionViewHolder extends SelectableViewHolder<StockCorrectionItem> {

    private TextView reasonView, warehouseView, createdView;
    /**
     * Format string read once from resources; each bind passes it the formatted date and then the
     * formatted time, in that order.
     */
    private final String createdPattern;

    public StockCorrectionViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        reasonView = (TextView) a(R.id.tvReason_VLISC);
        warehouseView = (TextView) a(R.id.tvWarehouse_VLISC);
        createdView = (TextView) a(R.id.tvCreatedDate_VLISC);
        createdPattern = itemView.getResources().getString(R.string.pattern_created_date);
    }

    @Override
    public void a(StockCorrectionItem item) {
        super.a(item);

        final StockCorrection stockCorrection = item.getStockCorrection();

        // A null or empty description shows as "-", since TextUtils.isEmpty treats both as empty.
        reasonView.setText(TextUtils.isEmpty(stockCorrection.description) ? "-" : stockCorrection.description);
        warehouseView.setText(stockCorrection.warehouse.name);

        String createdText = String.format(createdPattern,
                DateFormatter.formatDate(stockCorrection.createdBy.date),
                DateFormatter.formatTime(stockCorrection.createdBy.date));

        // The login is appended only when non-empty. A blank login leaves just the date and time,
        // while a login of "admin" adds " by admin".
        if(!TextUtils.isEmpty(stockCorrection.createdBy.user.login)) {
            createdText += " by " + stockCorrection.createdBy.user.login;
        }

        createdView.setText(createdText);
    }
}
