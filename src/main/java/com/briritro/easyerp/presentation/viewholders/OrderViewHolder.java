/*
 * Binds an order row of a dashboard table: supplier name, invoice date and total with its currency
 * symbol. The amount format and the "not assigned" text are built once per holder and reused for
 * every bind.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.recycler.items.common.ChartTableModel;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.text.DecimalFormat;

public final class OrderViewHolder extends BaseViewHolder<ChartTableModel> {

    private final TextView title;
    private final TextView date;
    private final TextView total;
    /**
     * Obtained once in the constructor, so bind does not create a new DecimalFormat for each row.
     */
    private final DecimalFormat amountFormat;
    private final String notAssignedText;

    public OrderViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);
        this.title = (TextView) findView(R.id.tvTitle_VCOTI);
        this.date = (TextView) findView(R.id.tvTransactionDate_VCOTI);
        this.total = (TextView) findView(R.id.tvTotalValue_VCOTI);
        this.amountFormat = new CurrencyFormatProvider().getFormat();
        this.notAssignedText = itemView.getResources().getString(R.string.not_assigned);
    }

    @Override
    public void bind(ChartTableModel data) {
        // An empty supplier name shows the localized "not assigned" string; the supplier object
        // itself must be non-null.
        this.title.setText(TextUtils.isEmpty(data.getOrder().supplier.name) ? notAssignedText : data.getOrder().supplier.name);
        // The pattern gives a two-digit day, short month name, four-digit year and full weekday
        // name, followed by the time on a 24-hour clock.
        this.date.setText(new DateFormatter.DateFormatBuilder(data.getOrder().invoiceDate)
                .withPattern("dd, MMM yyyy EEEE, HH:mm").toString());
        // The total is formatted with the shared amount format, and the symbol comes from the
        // order's currency id, so the payment info and currency must both be present.
        this.total.setText(NameFormatter.formatPrice(amountFormat, data.getOrder().paymentInfo.total, data.getOrder().currency.id.symbol));
    }

}
