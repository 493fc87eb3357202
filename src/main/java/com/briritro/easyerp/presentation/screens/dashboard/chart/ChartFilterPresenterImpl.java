/*
 * Handles the chart screen's period choice. A tap on the period opens a single-choice list of
 * every DateFilterType, and the chosen type goes to the chart presenter's onChartSelected. When
 * the presenter asks for custom dates, the screen passes the current range to showDateRange, which
 * opens the range picker. The picker reports back through onDateSet, which turns the six numbers
 * into calendars for the presenter's setDateRange.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import android.app.AlertDialog;
import android.view.View;

import com.briritro.easyerp.R;
import com.leavjenn.smoothdaterangepicker.date.SmoothDateRangePickerFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * The chart screen's period choice: a tap on the shown period offers the date filters, and
 * custom dates open the date-range dialog; each choice goes to the chart presenter.
 */
public class ChartFilterPresenterImpl {

    private final BaseScreenFragment screen;
    private final ChartFilterContract.ChartFilterPresenter presenter;

    public ChartFilterPresenterImpl(BaseScreenFragment screen, ChartFilterContract.ChartFilterPresenter presenter) {
        this.screen = screen;
        this.presenter = presenter;
    }

    /**
     * Static entry point for a tap on the period; the tapped view is not read.
     */
    static void handleClick(ChartFilterPresenterImpl filter, View view) {
        filter.showFilters();
    }

    private void showFilters() {
        // Titles follow the enum's declaration order, so the tapped position maps straight back to
        // filters[which]. The checked item is the selected filter's ordinal, or -1 for none: with
        // LAST_QUARTER selected, row 3 is checked.
        final DateFilterType[] filters = DateFilterType.values();
        String[] titles = new String[filters.length];
        for (int i = 0; i < filters.length; i++) {
            titles[i] = screen.getString(filters[i].getTitleRes());
        }
        DateFilterType selected = screen.getSelectedFilter();
        new AlertDialog.Builder(screen.getActivity())
                .setTitle(R.string.date_filter_title)
                .setSingleChoiceItems(titles, selected == null ? -1 : selected.ordinal(), (dialog, which) -> {
                    // The dialog closes before the presenter hears of the choice.
                    dialog.dismiss();
                    presenter.onChartSelected(filters[which]);
                })
                .show();
    }

    /** Opens the date-range dialog at the range shown now. */
    void showDateRange(Calendar start, Calendar end) {
        // The picker opens on the start's year, month and day, and the end is set separately; the
        // "dateRange" tag names it in the fragment manager.
        SmoothDateRangePickerFragment picker = SmoothDateRangePickerFragment.newInstance(DateRangeListener.create(this),
                start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        picker.setEndDate(end);
        picker.show(screen.getFragmentManager(), "dateRange");
    }

    /** Months are 0-based, as the picker gives them. */
    void onDateSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                   int yearEnd, int monthEnd, int dayEnd) {
        // GregorianCalendar also counts months from 0, so the values pass through unchanged, and
        // each calendar is at midnight of its day; for example monthStart 0 and dayStart 1 give
        // the first of January.
        presenter.setDateRange(new GregorianCalendar(yearStart, monthStart, dayStart),
                new GregorianCalendar(yearEnd, monthEnd, dayEnd));
    }
}
