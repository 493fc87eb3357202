/*
 * Fills a compact opportunity row with its expected revenue, name, salesperson and workflow name.
 * Each bind hides the revenue view unless there is a positive amount, and writes an empty string
 * in place of any missing text.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.briritro.easyerp.presentation.adapters.models.items.OpportunityCostItem;

public final class OpportunityCostViewHolder extends c_2<OpportunityCostItem> {

    private final TextView cost;
    private final TextView name;
    private final TextView assignedTo;
    private final TextView status;

    public OpportunityCostViewHolder(final View itemView,
                                     final a_2 listener,
                                     final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);
        cost = (TextView) a(R.id.tvOpportunityCost_VLIOP);
        name = (TextView) a(R.id.tvOpportunityName_VLIOP);
        assignedTo = (TextView) a(R.id.tvOpportunityAssignedTo_VLIOP);
        status = (TextView) a(R.id.tvOpportunityStatus_VLIOP);
    }

    @Override
    public void a(final OpportunityCostItem item) {
        final OpportunityItem opportunityItem = item.getOpportunityItem();
        // Zero, negative or missing revenue hides the cost view. The visibility is set on every
        // bind, so it is also restored when a later item has revenue.
        final boolean hasCost = opportunityItem.expectedRevenue != null && opportunityItem.expectedRevenue.value > 0;
        cost.setVisibility(hasCost ? View.VISIBLE : View.GONE);
        if (hasCost) {
            // The raw value is joined to the currency with a space, so 1500 and "USD" show as
            // "1500 USD", with no digit grouping or symbol lookup.
            cost.setText(opportunityItem.expectedRevenue.value + " " + opportunityItem.expectedRevenue.currency);
        }

        name.setText(TextUtils.isEmpty(opportunityItem.name) ? "" : opportunityItem.name);
        assignedTo.setText(opportunityItem.salesPerson == null || TextUtils.isEmpty(opportunityItem.salesPerson.fullName) ? "" : opportunityItem.salesPerson.fullName);
        status.setText(opportunityItem.workflow == null || TextUtils.isEmpty(opportunityItem.workflow.name) ? "" : opportunityItem.workflow.name);
    }
}
