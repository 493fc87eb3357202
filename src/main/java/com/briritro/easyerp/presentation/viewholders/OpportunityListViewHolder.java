/*
 * Fills an opportunity row in a selectable list. After the SelectableViewHolder binding runs, each
 * field is set from the wrapped list item or reset. The fields are the name; a stage label whose
 * text comes from the workflow name and whose colour comes from the workflow status; the
 * salesperson, with a not-assigned fallback; the revenue, formatted as a price; and a last-edited
 * line built from a resource pattern.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.opportunities.list_item.OpportunityListItem;
import com.briritro.easyerp.presentation.holders.data.crm.OpportunityListItemWrapper;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency.CurrencyFormatProvider;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class OpportunityListViewHolder
        extends SelectableViewHolder<OpportunityListItemWrapper> {

    /**
     * Properties
     */
    private final TextView name;
    private final TextView stage;
    private final TextView assignedTo;
    private final TextView revenue;
    private final TextView editedBy;

    /**
     * Read once from resources; it is filled with the day of month and the formatted date of the
     * last edit.
     */
    private String lastEditedPattern;

    /**
     * Constructor
     */
    public OpportunityListViewHolder(final View itemView,
                                     final a_2 listener,
                                     final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);

        name = (TextView) a(R.id.tvOpportunityName_VLIO);
        stage = (TextView) a(R.id.tvStage_VLIO);
        assignedTo = (TextView) a(R.id.tvAssignedTo_VLIO);
        revenue = (TextView) a(R.id.tvRevenue_VLIO);
        editedBy = (TextView) a(R.id.tvEditedBy_VLIO);

        lastEditedPattern = itemView.getContext().getString(R.string.pattern_last_edited);
    }

    @Override
    public void a(OpportunityListItemWrapper wrapperItem) {
        super.a(wrapperItem);

        final OpportunityListItem item = wrapperItem.getOpportunityListItem();

        // An empty name becomes null, clearing the view.
        name.setText(TextUtils.isEmpty(item.name) ? null : item.name);

        // Only the workflow name is checked here. The stage is cleared and its background removed
        // when there is no workflow or no name.
        if (wrapperItem.getOpportunityListItem().workflow != null
                && !TextUtils.isEmpty(wrapperItem.getOpportunityListItem().workflow.name)) {
            stage.setText(wrapperItem.getOpportunityListItem().workflow.name);
            stage.setBackground(new RoundedBackgroundDrawable(
                    ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(item.workflow.status))));
        } else {
            stage.setText(null);
            stage.setBackgroundResource(0);
        }

        // A null salesperson or an empty name shows the not-assigned text.
        if (item.salesPerson != null && !TextUtils.isEmpty(item.salesPerson.name)) {
            assignedTo.setText(item.salesPerson.name);
        } else {
            assignedTo.setText(itemView.getContext().getString(R.string.not_assigned));
        }

        // The revenue value is boxed with Double.valueOf and formatted with a currency format
        // built on this bind; an empty currency uses "$".
        if (item.expectedRevenue != null) {
            final String currency = TextUtils.isEmpty(item.expectedRevenue.currency) ? "$" : item.expectedRevenue.currency;
            revenue.setText(NameFormatter.formatPrice(new CurrencyFormatProvider().getFormat(),
                    Double.valueOf(item.expectedRevenue.value), currency));
        } else {
            revenue.setText(null);
        }

        // A non-empty user is appended after " by ", so user u turns the filled pattern into that
        // text followed by " by u". With no edit date, the line is cleared.
        if (wrapperItem.getOpportunityListItem().editedBy != null && !TextUtils.isEmpty(wrapperItem.getOpportunityListItem().editedBy.date)) {
            final String date = wrapperItem.getOpportunityListItem().editedBy.date;
            String lastEdited = String.format(lastEditedPattern, DateFormatter.dayOfMonth(date), DateFormatter.of(date));
            if (!TextUtils.isEmpty(wrapperItem.getOpportunityListItem().editedBy.user)) {
                lastEdited = lastEdited + " by " + wrapperItem.getOpportunityListItem().editedBy.user;
            }
            editedBy.setText(lastEdited);
        } else {
            editedBy.setText(null);
        }

    }
}
