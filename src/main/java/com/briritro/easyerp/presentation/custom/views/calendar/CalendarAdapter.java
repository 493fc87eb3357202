/*
 * Shows one year as twelve month cells in a two-column grid and marks days on them. The
 * constructor wires the RecyclerView to a MonthAdapter and then loads the current year, and
 * setYear rebuilds the twelve CalendarMonth objects. setMonthDays turns per-day status strings
 * into run shapes through fillDays, which writes type and colour into the month's own CalendarDay
 * list.
 */
package com.briritro.easyerp.presentation.custom.views.calendar;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.utils.StatusColorProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;

public class CalendarAdapter {

    /**
     * Marker shapes for MonthView: NONE draws nothing and SINGLE draws a lone circle. START,
     * MIDDLE and END are the left end, the inner part and the right end of a band over consecutive
     * marked days.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_START = 2;
    public static final int TYPE_MIDDLE = 3;
    public static final int TYPE_END = 4;

    private WeakReference<RecyclerView> recyclerViewRef;
    private MonthAdapter monthAdapter;

    private int year = Calendar.getInstance().get(Calendar.YEAR);

    public CalendarAdapter(RecyclerView recyclerView) {
        super();
        // setupRecycler must run before setYear, because setYear uses the monthAdapter that
        // setupRecycler creates.
        setupRecycler(recyclerView);
        setYear(year);
    }

    /**
     * dayTypes holds one entry per date starting from day 1 and must not outnumber the month's
     * days, while idx skips the blank leading cells. With offset 2 and entries x, x, x, null,
     * cells 2 to 4 end as START, MIDDLE and END, and cell 5 ends as NONE.
     */
    public static ArrayList<CalendarDay> fillDays(CalendarMonth month, ArrayList<String> dayTypes) {
        // output is the month's own day list, so it is changed in place.
        ArrayList<CalendarDay> output = month.getDays();

        int curType = TYPE_NONE;
        int nextType;

        for (int i = 0; i < dayTypes.size(); i++) {
            int idx = month.getFirstDayOffset() + i;

            int dayType = dayTypes.get(i) == null ? TYPE_NONE : TYPE_SINGLE;

            if (dayType != TYPE_NONE && curType != TYPE_NONE) {
                // When a marked day follows another, the previous one becomes START if it opened
                // the run, or MIDDLE if it was inside it.
                output.get(idx - 1).setType(curType == TYPE_END ? TYPE_MIDDLE : TYPE_START);
                nextType = TYPE_END;
            } else {
                nextType = dayType;
            }

            // Column 6 ends a week row, so a run is cut there and the next row starts again with
            // SINGLE.
            curType = idx % 7 == 6 ? TYPE_NONE : nextType;

            output.get(idx).setType(nextType);
            output.get(idx).setColor(StatusColorProvider.getColor(dayTypes.get(i)));
        }

        return output;
    }

    private void setupRecycler(RecyclerView recyclerView) {
        this.recyclerViewRef = new WeakReference<>(recyclerView);
        this.monthAdapter = new MonthAdapter();

        // Two columns, so the twelve months lay out as six rows of two.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2);
        recyclerViewRef.get().setLayoutManager(layoutManager);
        recyclerViewRef.get().setAdapter(monthAdapter);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        ArrayList<CalendarMonth> items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            items.add(new CalendarMonth(year, i));
        }
        this.monthAdapter.a(items);
    }

    public void setMonthDays(int month, ArrayList<String> dayTypes) {
        monthAdapter.a(month).setDays(
                fillDays(monthAdapter.a(month), dayTypes)
        );
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface DayType {
    }

    private class MonthAdapter extends d_2<CalendarMonth, MonthViewHolder> {

        @Override
        protected int a() {
            return R.layout.view_month;
        }

    }

}
