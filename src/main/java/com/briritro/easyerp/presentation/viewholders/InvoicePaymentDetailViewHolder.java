/*
 * Shows one invoice payment in a list row. The constructor casts three text views out of the item
 * view and builds a currency number format once. Each later call of the a override reads the
 * item's payment and fills in its name, its date and its paid amount.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.invoice.detail.InvoicePayment;
import com.briritro.easyerp.presentation.holders.data.crm.InvoicePaymentItem;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;

import java.text.Format;

public final class InvoicePaymentDetailViewHolder extends c_2<InvoicePaymentItem> {

    private final TextView paymentName;
    private final TextView paymentDate;
    private final TextView paymentAmount;

    /**
     * Created once in the constructor and then reused by every bind of this holder.
     */
    private java.text.NumberFormat format;

    public InvoicePaymentDetailViewHolder(final View itemView,
                                          final a_2 listener,
                                          final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);

        paymentName = (TextView) a(R.id.tvPaymentName_LIIP);
        paymentDate = (TextView) a(R.id.tvPaymentDate_LIIP);
        paymentAmount = (TextView) a(R.id.tvPaymentAmount_LIIP);

        format = new CurrencyFormatProvider().getFormat();
    }

    @Override
    public void a(final InvoicePaymentItem paymentItem) {
        final InvoicePayment payment = paymentItem.getPayment();
        // Uses the symbol of the currency id when that id is set, otherwise "$"; payment.currency
        // itself is read without a check, so it must be present.
        final String currency = payment.currency.id != null ? payment.currency.id.symbol : "$";

        paymentName.setText(payment.name);
        // The date is written as two-digit day, short month name and four-digit year.
        paymentDate.setText(DateFormatter.of(payment.date).withPattern("dd MMM, yyyy").toString());
        paymentAmount.setText(NameFormatter.formatPrice(format, payment.paidAmount, currency));
    }
}
