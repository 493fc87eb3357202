/*
 * Fills a row for the opportunity held by a Contact item: name, priority icon, workflow status
 * with a coloured background, salesperson, expected revenue and a created-or-edited line. Each
 * bind sets every view either from the opportunity or to a cleared state, so the holder keeps
 * nothing between binds beyond its view references. Unlike the list holders, it has no selection
 * handling and builds its date labels from fixed English text instead of resource patterns.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.persons.details.OpportunityItem;
import com.briritro.easyerp.presentation.holders.data.crm.Contact;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

import java.util.Locale;

public final class OpportunityItemViewHolder extends c_2<Contact> {

    private final TextView name;
    private final ImageView priorityIcon;
    private final TextView status;
    private final TextView assignedTo;
    private final TextView createdEditedBy;
    private final TextView revenue;

    public OpportunityItemViewHolder(final View itemView,
                                     final a_2 listener,
                                     final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);
        name = (TextView) a(R.id.tvName_VLIOAL);
        priorityIcon = (ImageView) a(R.id.tvPriority_VLIOAL);
        status = (TextView) a(R.id.tvStatus_VLIOAL);
        assignedTo = (TextView) a(R.id.tvAssignedTo_VLIOAL);
        createdEditedBy = (TextView) a(R.id.tvCreatedEditedBy_VLIOAL);
        revenue = (TextView) a(R.id.tvRevenue_VLIOAL);
    }

    @Override
    public void a(final Contact item) {
        final OpportunityItem opportunityItem = item.getOpportunity();
        name.setText(opportunityItem.name);

        // Only "Hot", "Medium" and "Cold" pick a drawable. Another non-empty priority makes the
        // icon visible with whatever drawable it already had.
        if (!TextUtils.isEmpty(opportunityItem.priority)) {
            switch (opportunityItem.priority) {
                case "Hot": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_hot));
                    break;
                }
                case "Medium": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_medium));
                    break;
                }
                case "Cold": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(),R.drawable.ic_cold));
                    break;
                }
            }
            priorityIcon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the image to resource 0 and setting GONE means a missing priority takes no
            // row space.
            priorityIcon.setImageResource(0);
            priorityIcon.setVisibility(View.GONE);
        }

        // Here the colour is looked up from the workflow name, while the list rows use
        // workflow.status. Without a name, the text and background are reset.
        if (opportunityItem.workflow != null && !TextUtils.isEmpty(opportunityItem.workflow.name)) {
            status.setText(opportunityItem.workflow.name);
            status.setBackground(new RoundedBackgroundDrawable(ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(opportunityItem.workflow.name))));
        } else {
            status.setText(null);
            status.setBackgroundResource(0);
        }

        if (opportunityItem.salesPerson != null && !TextUtils.isEmpty(opportunityItem.salesPerson.fullName)) {
            assignedTo.setText(opportunityItem.salesPerson.fullName);
        } else {
            // Null clears the name; there is no not-assigned fallback in this holder.
            assignedTo.setText(null);
        }

        // %d needs an integral value, and Locale.US keeps the digits ASCII on any device locale.
        // An empty currency shows "$", so value 1200 gives "1200 $".
        if (opportunityItem.expectedRevenue != null) {
            revenue.setText(String.format(Locale.US, "%d %s",
                    opportunityItem.expectedRevenue.value,
                    TextUtils.isEmpty(opportunityItem.expectedRevenue.currency)
                            ? "$" : opportunityItem.expectedRevenue.currency));
        } else {
            revenue.setText(null);
        }

        // The edit date takes precedence. With both dates set, the line reads "Last Edited: " plus
        // the formatted edit date; the created date is used only when no edit date exists.
        if (opportunityItem.editedBy != null && !TextUtils.isEmpty(opportunityItem.editedBy.date)) {
            final String createdEdited = "Last Edited: " + DateFormatter.of(opportunityItem.editedBy.date);
            createdEditedBy.setText(createdEdited);
        } else if (opportunityItem.createdBy != null && !TextUtils.isEmpty(opportunityItem.createdBy.date)) {
            final String createdEdited = "Created: " + DateFormatter.of(opportunityItem.createdBy.date);
            createdEditedBy.setText(createdEdited);
        } else {
            // With neither date, the line is cleared.
            createdEditedBy.setText(null);
        }
    }
}
