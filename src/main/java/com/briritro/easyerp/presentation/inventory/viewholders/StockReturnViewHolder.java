/*
 * Shows one stock return in a selectable list: the return name, order name, order total with a
 * currency symbol, a "received" line and a status icon. The received pattern is read once in the
 * constructor. a() calls the superclass first and then fills each view from the StockReturn. It
 * reaches through order, currency, paymentInfo, status and receivedById without null checks, so
 * all of these must be present.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.inventory.stock_returns.StockReturn;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.inventory2.StockReturnItem;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public final class StockReturnViewHolder extends SelectableViewHolder<StockReturnItem> {

    private TextView nameView, totalView, orderView, receivedView;
    private ImageView statusIcon;
    private final String receivedPattern;

    public StockReturnViewHolder(View itemView, a_2 itemClickListener, int onClickIds) {
        super(itemView, itemClickListener, onClickIds);
        nameView = (TextView) a(R.id.tvName_VLIST);
        // Each bind passes this pattern the formatted receivedOn date and then its time, in that
        // order.
        receivedPattern = itemView.getContext().getString(R.string.pattern_received_date);
        totalView = (TextView) a(R.id.tvTotal_VLIST);
        orderView = (TextView) a(R.id.tvOrder_VLIST);
        receivedView = (TextView) a(R.id.tvReceivedByDate_VLIST);
        statusIcon = (ImageView) a(R.id.ivStatus_VLIST);
    }

    @Override
    public void a(StockReturnItem stockReturnItem) {
        super.a(stockReturnItem);
        final StockReturn stockReturn = stockReturnItem.getStockReturn();
        nameView.setText(stockReturn.name);
        orderView.setText(stockReturn.order.name);

        final CurrencyFormatProvider formatProvider = new CurrencyFormatProvider();
        final java.text.DecimalFormat currencyFormat = formatProvider.getFormat();
        // A null or empty currency symbol falls back to "$", so formatPrice is always handed a
        // non-empty symbol.
        final String currencySymbol = TextUtils.isEmpty(stockReturn.order.currency.symbol) ?
                "$" : stockReturn.order.currency.symbol;
        // A new CurrencyFormatProvider is built on every bind, and only its format is used
        // here.
        final String price = NameFormatter.formatPrice(currencyFormat, stockReturn.order.paymentInfo.total, currencySymbol);

        totalView.setText(price);

        String received = String.format(receivedPattern,
                DateFormatter.formatDate(stockReturn.status.receivedOn),
                DateFormatter.formatTime(stockReturn.status.receivedOn));

        // The receiver's login is appended only when non-empty; a login of "admin" turns the line
        // into the pattern text plus " by admin".
        if(!TextUtils.isEmpty(stockReturn.status.receivedById.login)) {
            received = received + " by " + stockReturn.status.receivedById.login;
        }

        receivedView.setText(received);
        // The icon depends only on whether id is null: null gives ic_allocated_off, and any id
        // gives ic_allocated.
        statusIcon.setImageResource(stockReturn.id == null ? R.drawable.ic_allocated_off : R.drawable.ic_allocated);
    }
}
