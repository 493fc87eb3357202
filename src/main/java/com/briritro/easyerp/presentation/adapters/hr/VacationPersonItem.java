/*
 * Shows MonthDetailItem entries through AttendanceDetailHolder on d_2. a() returns the
 * view_list_item_vacation_person layout resource id.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holder.employee.AttendanceDetailHolder;
import com.briritro.easyerp.presentation.holders.data.hr.MonthDetailItem;

public class VacationPersonItem extends d_2<MonthDetailItem, AttendanceDetailHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_vacation_person;
    }
}
