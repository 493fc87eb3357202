/*
 * Binds a CalendarMonth to its cell: a(item) hands the month's own day list and English month name
 * to the cell's MonthView.
 */
package com.briritro.easyerp.presentation.custom.views.calendar;

import android.view.View;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;

public final class MonthViewHolder extends c_2<CalendarMonth> {

    private final MonthView monthView;

    public MonthViewHolder(View itemView, a_2 onItemClickListener, int layoutId) {
        super(itemView, onItemClickListener, layoutId);
        this.monthView = (MonthView) a(R.id.month);
    }

    @Override
    public void a(CalendarMonth item) {
        // This is the same list object that fillDays changes in place, so later markings reach the
        // view.
        monthView.setDays(item.getDays());
        monthView.setMonthTitle(item.getMonthName());
    }
}
