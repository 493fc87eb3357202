/*
 * Fills a lead row in a selectable list. The constructor keeps five text views, a priority image
 * and the last-edited pattern. Each bind runs the SelectableViewHolder binding first, then sets
 * every field from the lead or puts it in a cleared or fallback state, so no text from an earlier
 * bind stays on screen. The stage text comes from the workflow name, while its background colour
 * comes from the workflow status.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.LeadListItem;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class LeadViewHolder extends SelectableViewHolder<LeadListItem> {

    /**
     * Properties
     */
    private final TextView leadName;
    private final TextView stage;
    private final ImageView priorityIcon;
    private final TextView source;
    private final TextView assignedTo;
    private final TextView editedBy;

    /**
     * Format pattern read once from resources; it takes the day of month and the formatted date as
     * its two arguments.
     */
    private String lastEditedPattern;

    /**
     * Constructor
     */
    public LeadViewHolder(final View itemView,
                          final a_2 listener,
                          final int viewLayoutTypeId) {
        super(itemView, listener, viewLayoutTypeId);

        leadName = (TextView) a(R.id.tvLeadName_LIL);
        stage = (TextView) a(R.id.tvStage_LIL);
        priorityIcon = (ImageView) a(R.id.ivPriority_LIL);
        source = (TextView) a(R.id.tvSource_LIL);
        assignedTo = (TextView) a(R.id.tvAssignedTo_LIL);
        editedBy = (TextView) a(R.id.tvEditedBy_VLIL);

        lastEditedPattern = itemView.getContext().getString(R.string.pattern_last_edited);
    }

    @Override
    public void a(LeadListItem leadItem) {
        super.a(leadItem);

        if (!TextUtils.isEmpty(leadItem.getLead().name)) {
            leadName.setText(leadItem.getLead().name);
        } else {
            leadName.setText(null);
        }

        // The stage is shown only when a workflow with a non-empty name exists. Otherwise the text
        // is cleared and background resource 0 removes the coloured background.
        if (leadItem.getLead().workflow != null && !TextUtils.isEmpty(leadItem.getLead().workflow.name)) {
            stage.setText(leadItem.getLead().workflow.name);
            stage.setBackground(new RoundedBackgroundDrawable(
                    ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(leadItem.getLead().workflow.status))));
        } else {
            stage.setText(null);
            stage.setBackgroundResource(0);
        }

        // Only "Hot", "Medium" and "Cold" choose a drawable. Any other non-empty priority, such as
        // "Low", still makes the icon visible but leaves its current drawable in place.
        if (!TextUtils.isEmpty(leadItem.getLead().priority)) {
            switch (leadItem.getLead().priority) {
                case "Hot": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_hot));
                    break;
                }
                case "Medium": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_medium));
                    break;
                }
                case "Cold": {
                    priorityIcon.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_cold));
                    break;
                }
            }
            priorityIcon.setVisibility(View.VISIBLE);
        } else {
            // Resource id 0 clears the image before the icon is hidden.
            priorityIcon.setImageResource(0);
            priorityIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(leadItem.getLead().source)) {
            source.setText(leadItem.getLead().source);
        } else {
            source.setText(null);
        }

        if (leadItem.getLead().salesPerson != null && !TextUtils.isEmpty(leadItem.getLead().salesPerson.name)) {
            assignedTo.setText(leadItem.getLead().salesPerson.name);
        } else {
            // A missing salesperson or an empty name shows the not-assigned text rather than a
            // blank.
            assignedTo.setText(itemView.getContext().getString(R.string.not_assigned));
        }

        // With an edit date, the line is the pattern filled with that date. A non-empty user adds
        // " by " and the user, so user u gives the pattern text followed by " by u".
        if (leadItem.getLead().editedBy != null && !TextUtils.isEmpty(leadItem.getLead().editedBy.date)) {
            final String date = leadItem.getLead().editedBy.date;
            String lastEdited = String.format(lastEditedPattern, DateFormatter.dayOfMonth(date), DateFormatter.of(date));
            if (!TextUtils.isEmpty(leadItem.getLead().editedBy.user)) {
                lastEdited = lastEdited + " by " + leadItem.getLead().editedBy.user;
            }
            editedBy.setText(lastEdited);
        } else {
            editedBy.setText(null);
        }
        leadName.requestLayout();
    }
}
