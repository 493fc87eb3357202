/*
 * Shows one leave type as a colour swatch, a type name and a date range, each copied straight from
 * the VacationItem.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.hr.VacationItem;

public final class LeaveTypeHolder extends c_2<VacationItem> {

    /**
     * These initializers run right after the super constructor returns and before the constructor
     * body, so they see whatever state super has set up.
     */
    private final View colorView = a(R.id.vTypeColor_LIVT);
    private final TextView typeNameView = (TextView) a(R.id.tvTypeName_LIVT);
    private final TextView dateRangeView = (TextView) a(R.id.tvDateRange_LIVT);

    public LeaveTypeHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);
    }

    @Override
    public void a(VacationItem item) {
        colorView.setBackgroundColor(item.getColor());
        typeNameView.setText(item.getTypeName());
        dateRangeView.setText(item.getDates());
    }
}
