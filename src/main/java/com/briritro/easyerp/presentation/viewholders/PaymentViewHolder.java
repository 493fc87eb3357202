/*
 * Fills a payment row in a selectable list. The constructor keeps six text views and three
 * resource strings. Each bind runs the SelectableViewHolder binding, then writes the source
 * document, company, date, assignee and a signed paid amount. Last, it writes a type label,
 * "Refund" or "Payment", that also chooses its background colour.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.items.InvoicePaymentListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class PaymentViewHolder
        extends SelectableViewHolder<InvoicePaymentListItem> {

    private final TextView sourceDocument;
    private final TextView paymentCompany;
    private final TextView paymentType;
    private final TextView assignTo;
    private final TextView paymentDate;
    private final TextView paid;

    /**
     * Fallback and pattern strings are read from resources once per holder.
     */
    private final String notAssignedText;
    private final String noDataText;
    private final String paymentDatePattern;

    public PaymentViewHolder(final View itemView,
                             final a_2 listener,
                             final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);
        sourceDocument = (TextView) a(R.id.tvSourceDocument_VLIP);
        paymentCompany = (TextView) a(R.id.tvPaymentCompany_VLIP);
        paymentType = (TextView) a(R.id.tvPaymentType_VLIP);
        assignTo = (TextView) a(R.id.tvAssignTo_VLIP);
        paymentDate = (TextView) a(R.id.tvPaymentDate_VLIP);
        paid = (TextView) a(R.id.tvPaid_VLIP);

        notAssignedText = itemView.getContext().getString(R.string.not_assigned);
        noDataText = itemView.getContext().getString(R.string.no_data);
        paymentDatePattern = itemView.getContext().getString(R.string.pattern_payment_date);
    }

    @Override
    public void a(final InvoicePaymentListItem paymentItem) {
        super.a(paymentItem);
        sourceDocument.setText(paymentItem.getPayment().name);
        // A null supplier shows the no-data text; otherwise the supplier name's full name is
        // shown.
        paymentCompany.setText(paymentItem.getPayment().supplier == null
                ? noDataText : paymentItem.getPayment().supplier.name.getFullName());
        // The pattern receives the payment date as two-digit day, short month name and four-digit
        // year.
        paymentDate.setText(String.format(paymentDatePattern,
                new DateFormatter.DateFormatBuilder(paymentItem.getPayment().date).withPattern("dd MMM, yyyy").toString()));
        // Both a null assignee and an assignee without a name show the not-assigned text.
        assignTo.setText(paymentItem.getPayment().assigned == null
                || paymentItem.getPayment().assigned.name == null
                ? notAssignedText : paymentItem.getPayment().assigned.name.getFullName());
        // The refund flag sets the sign: a refunded paid amount of 250 is formatted as -250, a
        // normal one as 250. The symbol falls back to "$" when there is no currency id.
        paid.setText(NameFormatter.formatPrice(new CurrencyFormatProvider().getFormat(),
                (paymentItem.getPayment().refund ? -1 : 1) * paymentItem.getPayment().paidAmount,
                paymentItem.getPayment().currency.id != null ? paymentItem.getPayment().currency.id.symbol : "$"));
        // The same "Refund" or "Payment" text is the key for the status colour lookup.
        final String paymentTypeText = paymentItem.getPayment().refund ? "Refund" : "Payment";
        paymentType.setText(paymentTypeText);
        paymentType.setBackgroundDrawable(new RoundedBackgroundDrawable(
                ContextCompat.getColor(itemView.getContext(),StatusColorProvider.getColor(paymentTypeText))));
    }
}
