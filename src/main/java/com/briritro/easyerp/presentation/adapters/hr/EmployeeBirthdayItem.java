/*
 * Selectable adapter that shows EmployeeBirthdayModel rows through BirthdayViewHolder. a() is the
 * only override and returns view_list_item_employee_birthday as the layout resource.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.BirthdayViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.EmployeeBirthdayModel;

public class EmployeeBirthdayItem extends SelectableAdapter<EmployeeBirthdayModel, BirthdayViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_employee_birthday;
    }
}
