/*
 * Builds the day cells for one month: blank cells up to the first weekday in a Monday-first week,
 * then one CalendarDay per date. The calendar is left on the 1st for getMonthName, and fillDays
 * later marks the cells through getDays and getFirstDayOffset.
 */
package com.briritro.easyerp.presentation.custom.views.calendar;

import com.recycler.adapter.b_2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class CalendarMonth extends b_2 {

    private Calendar calendar;
    private ArrayList<CalendarDay> days;
    private int firstDayOffset;

    /**
     * month is zero-based as in Calendar.set, which matches the 0 to 11 loop in
     * CalendarAdapter.setYear.
     */
    public CalendarMonth(int year, int month) {
        calendar = Calendar.getInstance();
        calendar.set(year, month, 1);

        days = new ArrayList<>();

        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // DAY_OF_WEEK counts Sunday as 1 and Monday as 2, so Monday gives 0 and Sunday gives -1,
        // which wraps to 6. A month that starts on a Wednesday gets 2 blank cells.
        firstDayOffset = calendar.get(Calendar.DAY_OF_WEEK) - 2;
        firstDayOffset = firstDayOffset < 0 ? firstDayOffset + 7 : firstDayOffset;

        for (int i = 0; i < firstDayOffset; i++) {
            days.add(new CalendarDay(null));
        }
        for (int i = 0; i < dayCount; i++) {
            days.add(new CalendarDay(calendar));
            calendar.add(Calendar.DATE, 1);
        }

        // Steps back to the 1st, because the loop left the calendar on the next month's first day.
        calendar.add(Calendar.DATE, -dayCount);
    }

    public Calendar getCalendar() {
        return calendar;
    }

    public void setFirstDayOffset(int firstDayOffset) {
        this.firstDayOffset = firstDayOffset;
    }

    public void setDays(ArrayList<CalendarDay> days) {
        this.days = days;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getMonthName() {
        return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.ENGLISH);
    }

    public ArrayList<CalendarDay> getDays() {
        return days;
    }

    public int getFirstDayOffset() {
        return firstDayOffset;
    }
}
