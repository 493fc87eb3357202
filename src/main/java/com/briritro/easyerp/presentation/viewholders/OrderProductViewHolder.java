/*
 * Shows one product line of an order: its row number, SKU, description, quantity, unit price,
 * taxes and line amount. One DecimalFormat from CurrencyFormatProvider is created per holder and
 * reused for the three money columns. NameFormatter combines each amount with the currency that
 * the item carries.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.order.detail.OrderProduct;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.OrderProductItem;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;

import java.text.DecimalFormat;

public final class OrderProductViewHolder extends c_2<OrderProductItem> {

    private final TextView number;
    private final TextView sku;
    private final TextView info;
    private final TextView quantity;
    private final TextView unitPrice;
    private final TextView taxes;
    private final TextView amount;

    /**
     * Built once per holder rather than on each bind, and shared by the unit price, taxes and
     * amount fields.
     */
    private final DecimalFormat amountFormat;

    public OrderProductViewHolder(View itemView, a_2 itemClickListener, int lastPosition) {
        super(itemView, itemClickListener, lastPosition);

        number = (TextView) a(R.id.tvNumber_LIOP);
        sku = (TextView) a(R.id.tvSku_LIOP);
        info = (TextView) a(R.id.tvInfo_LIOP);
        quantity = (TextView) a(R.id.tvQty_LIOP);
        unitPrice = (TextView) a(R.id.tvUnitPrice_LIOP);
        taxes = (TextView) a(R.id.tvTaxes_LIOP);
        amount = (TextView) a(R.id.tvAmount_LIOP);

        amountFormat = new CurrencyFormatProvider().getDecimalFormat();
    }

    @Override
    public void a(OrderProductItem value) {
        final OrderProduct product = value.getProduct();
        final String currency = value.getCurrency();

        // Row numbers are one-based: adapter position 0 shows as 1.
        number.setText(String.valueOf(getAdapterPosition() + 1));
        // The SKU is blanked when the product or its info is missing, so a reused row doesn't keep
        // an old SKU.
        if (product.product != null && product.product.info != null) {
            sku.setText(product.product.info.SKU);
        } else {
            sku.setText("");
        }
        info.setText(product.description);
        // quantity is shown as a float, e.g. a quantity of 3 shows as "3.0".
        quantity.setText(String.valueOf(product.quantity.floatValue()));

        unitPrice.setText(NameFormatter.formatPrice(amountFormat, product.unitPrice, currency));
        taxes.setText(NameFormatter.formatPrice(amountFormat, product.totalTaxes, currency));
        amount.setText(NameFormatter.formatPrice(amountFormat, product.subTotal, currency));
    }
}
