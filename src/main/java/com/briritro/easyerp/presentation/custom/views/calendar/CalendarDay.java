/*
 * One grid cell holding a copy of its date and the day-of-month text, or empty text when built
 * with null, plus the marker type and colour that fillDays sets and MonthView draws.
 */
package com.briritro.easyerp.presentation.custom.views.calendar;

import java.util.Calendar;

public class CalendarDay {

    private Calendar calendar;
    private String text = "";

    private int type = CalendarAdapter.TYPE_NONE;
    private int color = 0;

    public CalendarDay(Calendar calendar) {
        super();
        if (calendar != null) {
            // The copy is needed because CalendarMonth keeps advancing the same Calendar after
            // each day.
            this.calendar = (Calendar) calendar.clone();
            this.text = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setType(@CalendarAdapter.DayType int type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getType() {
        return type;
    }

    public int getColor() {
        return color;
    }
}
