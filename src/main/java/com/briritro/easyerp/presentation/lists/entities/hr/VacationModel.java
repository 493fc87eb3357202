/*
 * Selectable month row whose key joins year and month with a hyphen and no zero padding, so month
 * 3 of year y gives y followed by "-3".
 */
package com.briritro.easyerp.presentation.lists.entities.hr;

import com.briritro.easyerp.presentation.lists.base.SelectableItem;

import java.text.DateFormatSymbols;

/** A row of the vacations list: one month (1-12) of a year. */
public class VacationModel extends SelectableItem {

    private final int year;
    private final int month;

    public VacationModel(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public int getMonthNumber() {
        return month;
    }

    /** The month's name. */
    public String getMonth() {
        // Month 1 maps to index 0, the first name in the default locale's month list; month must
        // stay within 1 to 12.
        return new DateFormatSymbols().getMonths()[month - 1];
    }

    @Override
    public String getItemId() {
        return year + "-" + month;
    }
}
