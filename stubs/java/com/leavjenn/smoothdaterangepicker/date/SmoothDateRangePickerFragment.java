/*
 * Stand-in for the date-range picker library (com.leavjenn.smoothdaterangepicker), which no
 * registry here serves: a dialog with a start and an end date picker that hands the chosen range
 * to its listener, under the names and members the app calls. Months are 0-based.
 */
package com.leavjenn.smoothdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import java.util.Calendar;

public class SmoothDateRangePickerFragment extends DialogFragment {

    public interface OnDateRangeSetListener {
        void onDateRangeSet(SmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    private OnDateRangeSetListener callBack;
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();

    public static SmoothDateRangePickerFragment newInstance(OnDateRangeSetListener callBack, int year, int monthOfYear,
                                                            int dayOfMonth) {
        SmoothDateRangePickerFragment picker = new SmoothDateRangePickerFragment();
        picker.callBack = callBack;
        picker.start.set(year, monthOfYear, dayOfMonth);
        picker.end.setTimeInMillis(picker.start.getTimeInMillis());
        return picker;
    }

    public void setEndDate(Calendar date) {
        end.setTimeInMillis(date.getTimeInMillis());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.setOrientation(LinearLayout.VERTICAL);
        DatePicker startPicker = new DatePicker(getActivity());
        startPicker.updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        DatePicker endPicker = new DatePicker(getActivity());
        endPicker.updateDate(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        pickers.addView(startPicker);
        pickers.addView(endPicker);
        // The range is chosen in an AlertDialog holding two platform DatePicker widgets, the start
        // above the end, unlike the library, which draws its own calendar views for the start and
        // end dates.
        return new AlertDialog.Builder(getActivity())
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callBack.onDateRangeSet(this,
                        startPicker.getYear(), startPicker.getMonth(), startPicker.getDayOfMonth(),
                        endPicker.getYear(), endPicker.getMonth(), endPicker.getDayOfMonth()))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
