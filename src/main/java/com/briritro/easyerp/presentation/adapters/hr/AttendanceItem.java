/*
 * Selectable adapter rendering AttendanceModel rows with EmployeeShortViewHolder. Its one
 * override, a(), returns the view_list_item_attendance layout resource id.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.EmployeeShortViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;

public class AttendanceItem extends SelectableAdapter<AttendanceModel, EmployeeShortViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_attendance;
    }
}
