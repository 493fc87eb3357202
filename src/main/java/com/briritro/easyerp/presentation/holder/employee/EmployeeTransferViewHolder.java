/*
 * Renders one row of an employee's job-transfer table: job type, schedule, contract, scheduled pay
 * and salary. Rows are striped by adapter position. Unlike the selectable holders, this bind
 * override does not call a superclass bind.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.employees.details.EmployeeTransferItem;
import com.briritro.easyerp.presentation.holders.data.hr.JobRowModel;

import java.util.Locale;

public class EmployeeTransferViewHolder extends c_2<JobRowModel> {

    private TextView jobType;
    private TextView schedule;
    private TextView contract;
    private TextView scheduledPay;
    private TextView salary;

    public EmployeeTransferViewHolder(View view, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(view, itemClickListener, lastClickedAdapterPosition);
        jobType = (TextView) a(R.id.tvJobType_VLIRED);
        schedule = (TextView) a(R.id.tvSchedule_VLIRED);
        contract = (TextView) a(R.id.tvContract_VLIRED);
        scheduledPay = (TextView) a(R.id.tvScheduledPay_VLIRED);
        salary = (TextView) a(R.id.tvSalary_VLIRED);
    }

    @Override
    public void a(JobRowModel value) {
        // Even positions get the tinted background and odd ones white, e.g. position 0 tinted, 1
        // white, 2 tinted.
        itemView.setBackgroundResource(getAdapterPosition() % 2 == 0 ? R.color.color_bg_product_details : android.R.color.white);

        final EmployeeTransferItem item = value.getTransferItem();

        // The job type is trimmed of surrounding whitespace; a null or empty value clears the
        // field.
        jobType.setText(!TextUtils.isEmpty(item.jobType) ? item.jobType.trim() : null);
        // Each nested reference may be null or have no name; both cases clear the text, so reused
        // rows don't show stale values.
        if (item.weeklyScheduler != null && !TextUtils.isEmpty(item.weeklyScheduler.name)) {
            schedule.setText(item.weeklyScheduler.name);
        } else {
            schedule.setText(null);
        }
        if (item.payrollStructureType != null && !TextUtils.isEmpty(item.payrollStructureType.name)) {
            contract.setText(item.payrollStructureType.name);
        } else {
            contract.setText(null);
        }
        if (item.scheduledPay != null && !TextUtils.isEmpty(item.scheduledPay.name)) {
            scheduledPay.setText(item.scheduledPay.name);
        } else {
            scheduledPay.setText(null);
        }
        // Locale.US keeps the digit formatting the same whatever the device locale; %d requires
        // salary to be an integral type, e.g. 1500 shows as "$ 1500".
        salary.setText(String.format(Locale.US, "$ %d", item.salary));
    }
}
