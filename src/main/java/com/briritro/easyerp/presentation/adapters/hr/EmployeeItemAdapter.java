/*
 * Shows employee rows in a SelectableAdapter, bound by EmployeeViewHolder over AttendanceModel
 * elements with the view_list_item_employee layout.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.EmployeeViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;

/**
 * Employee rows are typed on AttendanceModel, the same model as AttendanceItem, with a different
 * layout.
 */
public class EmployeeItemAdapter extends SelectableAdapter<AttendanceModel, EmployeeViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_employee;
    }
}
