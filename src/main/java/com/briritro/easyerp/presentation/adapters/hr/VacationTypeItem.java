/*
 * Renders data-layer VacationItem entries with LeaveTypeHolder. Its single-type import shadows
 * this package's adapter VacationItem, so the generic argument refers to the data class.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holder.employee.LeaveTypeHolder;
import com.briritro.easyerp.presentation.holders.data.hr.VacationItem;

public class VacationTypeItem extends d_2<VacationItem, LeaveTypeHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_vacation_type;
    }
}
