/*
 * Non-selectable row data holding one MonthDetail fixed at construction; the employee's month is
 * read directly from it.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.attendance_detail.MonthDetail;
import com.recycler.adapter.ItemData;

/** A row of a month's leave list: one employee's month. */
public class MonthDetailItem extends ItemData {

    private final MonthDetail monthDetail;

    public MonthDetailItem(MonthDetail monthDetail) {
        this.monthDetail = monthDetail;
    }

    public MonthDetail getMonthDetail() {
        return monthDetail;
    }
}
