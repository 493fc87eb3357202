/*
 * Describes one run of leave days for a month row; dates is the only field that can change after
 * construction, through setDates.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.recycler.adapter.ItemData;

/** A row of an employee's month: one run of leave days, its type code (V, P, S, E), dates and colour. */
public class VacationItem extends ItemData {

    private final String type;
    private String dates;
    private final int color;

    public VacationItem(String type, String dates, int color) {
        this.type = type;
        this.dates = dates;
        this.color = color;
    }

    /** The leave type's name for its code. */
    public String getTypeName() {
        // Codes other than V, P, S and E come back unchanged as their own name; a null type makes
        // the string switch throw NullPointerException.
        switch (type) {
            case "V": return "Vacation";
            case "P": return "Personal";
            case "S": return "Sick";
            case "E": return "Education";
            default: return type;
        }
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public int getColor() {
        return color;
    }
}
