/*
 * Shows a job position row: name, a workflow status badge, department, current head count,
 * expected recruitment and the time of the last edit. The badge colour comes from
 * StatusColorProvider for the workflow status and is wrapped in a rounded background on each bind.
 * The position's workflow, department and editedBy are read without null checks, so the model must
 * provide them.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.holders.data.hr.JobPositionModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

public final class JobPositionViewHolder extends SelectableViewHolder<JobPositionModel> {

    private TextView jobName;
    private TextView status;

    private TextView department;
    private TextView currentNumber;
    private TextView expectedRecruitment;

    private TextView editedAt;

    public JobPositionViewHolder(View view, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(view, itemClickListener, lastClickedAdapterPosition);

        jobName = (TextView) a(R.id.tvJobName_VLIJP);
        status = (TextView) a(R.id.tvStatus_VLIJP);

        department = (TextView) a(R.id.tvDepartment_VLIJP);
        currentNumber = (TextView) a(R.id.tvCurrentNumber_VLIJP);
        expectedRecruitment = (TextView) a(R.id.tvExpectedInRecruitment_VLIJP);

        editedAt = (TextView) a(R.id.tvEditedAt_VLIJP);
    }

    @Override
    public void a(JobPositionModel value) {
        super.a(value);

        final JobPosition position = value.getJobPosition();

        jobName.setText(position.name);
        status.setText(position.workflow.name);
        // The colour resource chosen for the status is resolved against the row's context and
        // becomes the badge's fill.
        status.setBackgroundDrawable(new RoundedBackgroundDrawable(ContextCompat.getColor(itemView.getContext(), StatusColorProvider.getColor(position.workflow.status))));

        department.setText(position.department.name);
        // String.valueOf is needed here: setText with a bare int would be treated as a string
        // resource id, not as a number; a zero shows as "0".
        currentNumber.setText(String.valueOf(position.numberOfEmployees));
        expectedRecruitment.setText(String.valueOf(position.expectedRecruitment));

        // The pattern gives day, abbreviated month and year, then the weekday name and a 24-hour
        // time.
        editedAt.setText(new DateFormatter.DateFormatBuilder(position.editedBy.date).withPattern("dd, MMM yyyy EEEE, HH:mm").toString());
    }
}
