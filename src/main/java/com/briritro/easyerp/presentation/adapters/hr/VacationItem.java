/*
 * Selectable adapter rendering VacationModel rows with VacationMonthHolder. a() is its only
 * override and returns view_list_item_vacation as the layout resource.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.VacationMonthHolder;
import com.briritro.easyerp.presentation.lists.entities.hr.VacationModel;

public class VacationItem extends SelectableAdapter<VacationModel, VacationMonthHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_vacation;
    }
}
