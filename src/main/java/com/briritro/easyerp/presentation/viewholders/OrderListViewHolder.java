/*
 * Fills one row of a selectable order list. The constructor keeps every view and two resource
 * strings. Each bind then sets the name, the workflow badge, the supplier or a not-assigned text,
 * the formatted order date, the total price and the three status icons from a single order,
 * calling getOrder() afresh for each read. The date goes through DateFormatter, so an unreadable
 * orderDate shows as its raw text, formatted into pattern_order_date.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.OrderItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

/**
 * Selectable order row with a status badge and three progress icons.
 */
public final class OrderListViewHolder
        extends SelectableViewHolder<OrderItem> {

    /**
     * Set once in the constructor and reused on every bind of this row.
     */
    private final TextView orderName;
    private final TextView status;
    private final TextView customer;
    private final TextView createdDate;
    private final TextView totalPrice;

    private final ImageView allocatedIcon;
    private final ImageView fulfilledIcon;
    private final ImageView shippedIcon;

    /**
     * Resource strings are read once per holder, not on every bind.
     */
    private final String notAssignedText;
    private final String orderDatePattern;

    public OrderListViewHolder(final View itemView,
                               final a_2 listener,
                               final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);
        orderName = (TextView) a(R.id.tvOrderName_VLIO);
        status = (TextView) a(R.id.tvOrderStatus_VLIO);

        customer = (TextView) a(R.id.tvCustomer_VLIO);
        createdDate = (TextView) a(R.id.tvCreatedDate_VLIO);
        totalPrice = (TextView) a(R.id.tvTotalPrice_VLIO);

        allocatedIcon = (ImageView) a(R.id.ivAllocated_VLIO);
        fulfilledIcon = (ImageView) a(R.id.ivFulfilled_VLIO);
        shippedIcon = (ImageView) a(R.id.ivShipped_VLIO);

        notAssignedText = itemView.getContext().getString(R.string.not_assigned);
        orderDatePattern = itemView.getContext().getString(R.string.pattern_order_date);
    }

    @Override
    public void a(OrderItem orderWrapperItem) {
        // The base receives the item before any view here is set.
        super.a(orderWrapperItem);

        orderName.setText(orderWrapperItem.getOrder().name);
        // The workflow, supplier, paymentInfo, currency and status must be non-null. Only
        // currency.id and the supplier name are checked.
        status.setText(orderWrapperItem.getOrder().workflow.name);
        // The badge text uses workflow.name, but its colour uses workflow.status.
        final RoundedBackgroundDrawable backgroundDrawable = new RoundedBackgroundDrawable(ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(orderWrapperItem.getOrder().workflow.status)));
        status.setBackgroundDrawable(backgroundDrawable);

        // TextUtils.isEmpty covers both a null name and "", so either one shows the not-assigned
        // text.
        customer.setText(TextUtils.isEmpty(orderWrapperItem.getOrder().supplier.name)
                ? notAssignedText : orderWrapperItem.getOrder().supplier.name);

        // pattern_order_date must hold one string placeholder for the formatted order date.
        createdDate.setText(String.format(orderDatePattern,
                new DateFormatter.DateFormatBuilder(orderWrapperItem.getOrder().orderDate).withPattern("dd MMM, yyyy").toString()));

        // The number format comes from a new CurrencyFormatProvider on every bind, and the symbol
        // falls back to "$" when the order's currency has no id.
        totalPrice.setText(NameFormatter.formatPrice(new CurrencyFormatProvider().getFormat(),
                orderWrapperItem.getOrder().paymentInfo.total,
                orderWrapperItem.getOrder().currency.id != null ? orderWrapperItem.getOrder().currency.id.symbol : "$"));

        // A switch on a null code throws NullPointerException. "NOR" and "NOT" share the off icon,
        // "NOA" gives the middle icon and "ALL" the full icon. Matching is exact, and any other
        // code sets nothing.
        switch (orderWrapperItem.getOrder().status.allocateStatus) {
            // Each case ends with break; without it, NOR and NOT would fall through and their icon
            // would be overwritten by the later ones.
            case "NOR":
            case "NOT": {
                allocatedIcon.setImageResource(R.drawable.ic_allocated_off);
                break;
            }
            case "NOA": {
                allocatedIcon.setImageResource(R.drawable.ic_allocated_middle_on);
                break;
            }
            case "ALL": {
                allocatedIcon.setImageResource(R.drawable.ic_allocated);
                break;
            }
        }

        // Uses the same code mapping as the allocation icon, with the fulfilment drawables.
        switch (orderWrapperItem.getOrder().status.fulfillStatus) {
            // Fulfilment and shipping are read from the same status object as allocation, so
            // order.status has to be present for all three switches.
            case "NOR":
            case "NOT": {
                fulfilledIcon.setImageResource(R.drawable.ic_fulfilled_off);
                break;
            }
            case "NOA": {
                fulfilledIcon.setImageResource(R.drawable.ic_fulfilled_middle_on);
                break;
            }
            case "ALL": {
                fulfilledIcon.setImageResource(R.drawable.ic_fulfilled);
                break;
            }
        }

        // Uses the same code mapping as the allocation icon, with the shipping drawables.
        switch (orderWrapperItem.getOrder().status.shippingStatus) {
            case "NOR":
            case "NOT": {
                shippedIcon.setImageResource(R.drawable.ic_shipped_off);
                break;
            }
            case "NOA": {
                shippedIcon.setImageResource(R.drawable.ic_shipped_middle_on);
                break;
            }
            case "ALL": {
                shippedIcon.setImageResource(R.drawable.ic_shipped);
                break;
            }
        }
    }
}
