/*
 * Binds one job-history row into a list item: status, formatted date, job position, department and
 * manager. Rows are striped by adapter position. Each optional field is checked, and its view is
 * set to null text when the value is absent, so nothing from an earlier bind remains.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.employees.details.EmployeeTransferItem;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;

/**
 * Holds items that contains info about the Job
 */

public class EmployeeTransferHolder extends c_2<JobRowModel> {

    private TextView statusView;
    private TextView dateView;
    private TextView jobPositionView;
    private TextView departmentView;
    private TextView managerView;

    public EmployeeTransferHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);

        statusView = (TextView) a(R.id.tvStatus_VLIRJP);
        dateView = (TextView) a(R.id.tvDate_VLIRJP);
        jobPositionView = (TextView) a(R.id.tvJobPosition_VLIRJP);
        departmentView = (TextView) a(R.id.tvDepartment_VLIRJP);
        managerView = (TextView) a(R.id.tvManager_VLIRJP);
    }

    @Override
    public void a(JobRowModel item) {
        // Even positions get the tinted background and odd positions white, so rows 0, 1 and 2 are
        // tinted, white and tinted.
        itemView.setBackgroundResource(getAdapterPosition() % 2 == 0 ? R.color.color_bg_product_details : android.R.color.white);
        EmployeeTransferItem rowItem = item.getTransferItem();

        // An empty status clears the view rather than showing an empty string.
        statusView.setText(!TextUtils.isEmpty(rowItem.status) ? rowItem.status : null);
        // The raw date string is reformatted with the pattern MMM dd, yyyy. A null or empty date
        // clears the view.
        dateView.setText(!TextUtils.isEmpty(rowItem.date) ? DateFormatter.of(rowItem.date).withPattern("MMM dd, yyyy").toString() : null);

        // Both the job position object and its name must be present for the name to be shown.
        if (rowItem.jobPosition != null && !TextUtils.isEmpty(rowItem.jobPosition.name))
            jobPositionView.setText(rowItem.jobPosition.name);
        else
            jobPositionView.setText(null);

        if (rowItem.department != null && !TextUtils.isEmpty(rowItem.department.name))
            departmentView.setText(rowItem.department.name);
        else
            departmentView.setText(null);

        // Only the first and last parts of the manager's name are passed to the formatter. A
        // missing manager or name object clears the view.
        if (rowItem.manager != null && rowItem.manager.name != null)
            managerView.setText(NameFormatter.getFullName(rowItem.manager.name.first, rowItem.manager.name.last));
        else
            managerView.setText(null);
    }
}
