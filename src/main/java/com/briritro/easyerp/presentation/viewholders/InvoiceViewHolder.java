/*
 * Fills an invoice row in a selectable list. The constructor keeps six text views and two resource
 * strings. Each bind first runs the SelectableViewHolder binding, then writes the invoice number,
 * supplier, salesperson, formatted date and total. Last, it composes a status label whose text
 * also picks its rounded background colour.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.InvoiceItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class InvoiceViewHolder extends SelectableViewHolder<InvoiceItem> {

    private final TextView invoiceNumber;
    private final TextView invoiceCustomer;
    private final TextView invoiceStatus;
    private final TextView assignedTo;
    private final TextView invoiceDate;
    private final TextView totalPrice;

    /**
     * Both strings are read from resources once per holder, not on every bind.
     */
    private final String notAssignedText;
    private final String invoiceDatePattern;

    public InvoiceViewHolder(final View itemView,
                             final a_2 listener,
                             final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);

        invoiceNumber = (TextView) a(R.id.tvInvoiceNumber_VLII);
        invoiceCustomer = (TextView) a(R.id.tvInvoiceCustomer_VLII);
        invoiceStatus = (TextView) a(R.id.tvInvoiceStatus_VLII);
        assignedTo = (TextView) a(R.id.tvAssignTo_VLII);
        invoiceDate = (TextView) a(R.id.tvInvoiceDate_VLII);
        totalPrice = (TextView) a(R.id.tvTotalPrice_VLII);

        notAssignedText = itemView.getContext().getString(R.string.not_assigned);
        invoiceDatePattern = itemView.getContext().getString(R.string.pattern_invoiced_date);
    }

    @Override
    public void a(final InvoiceItem invoiceItem) {
        super.a(invoiceItem);

        invoiceNumber.setText(invoiceItem.getInvoice().name);

        // An empty or null supplier name falls back to the not-assigned text; the salesperson
        // below follows the same rule.
        invoiceCustomer.setText(TextUtils.isEmpty(invoiceItem.getInvoice().supplier.name)
                ? notAssignedText : invoiceItem.getInvoice().supplier.name);

        // The resource pattern gets one argument: the invoice date, already formatted as two-digit
        // day, short month name and four-digit year.
        invoiceDate.setText(String.format(invoiceDatePattern,
                new DateFormatter.DateFormatBuilder(invoiceItem.getInvoice().invoiceDate).withPattern("dd MMM, yyyy").toString()));

        assignedTo.setText(TextUtils.isEmpty(invoiceItem.getInvoice().salesPerson.name)
                ? notAssignedText : invoiceItem.getInvoice().salesPerson.name);

        // A new currency format is built on every bind; the symbol falls back to "$" when the
        // currency has no id.
        totalPrice.setText(NameFormatter.formatPrice(new CurrencyFormatProvider().getFormat(),
                invoiceItem.getInvoice().paymentInfo.total,
                invoiceItem.getInvoice().currency.id != null ? invoiceItem.getInvoice().currency.id.symbol : "$"));

        // Adds " / Not Approved" only to an unapproved invoice whose workflow is exactly "Unpaid".
        // An unapproved "Unpaid" gives "Unpaid / Not Approved", while an unapproved "Paid" stays
        // "Paid".
        final String invoiceStatusText = invoiceItem.getInvoice().workflow.name
                + (!invoiceItem.getInvoice().approved && invoiceItem.getInvoice().workflow.name.equals("Unpaid") ? " / Not Approved" : "");
        invoiceStatus.setText(invoiceStatusText);
        // The colour lookup gets the whole composed text, so "Unpaid / Not Approved" is looked up
        // as one key, separate from "Unpaid".
        invoiceStatus.setBackgroundDrawable(new RoundedBackgroundDrawable(
                ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(invoiceStatusText))));
    }
}
