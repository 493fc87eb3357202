/*
 * Builds a horizontal pair of NumberPickers seeded with a month and a year; getMonth and getYear
 * read back the current choices.
 */
package com.briritro.easyerp.presentation.custom.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/** A dialog's month and year pickers; the month is 0-based, as in Calendar.MONTH. */
public class DialogContentView extends LinearLayout {

    private static final int YEARS_BACK = 10;

    private final NumberPicker monthPicker;
    private final NumberPicker yearPicker;

    public DialogContentView(Context context, int year, int month) {
        super(context);
        setOrientation(HORIZONTAL);
        monthPicker = new NumberPicker(context);
        monthPicker.setMinValue(0);
        monthPicker.setMaxValue(11);
        // getMonths returns thirteen names, the last one empty for the Gregorian calendar, so only
        // twelve are kept to match the 0..11 range.
        monthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getMonths(), 12));
        monthPicker.setValue(month);
        yearPicker = new NumberPicker(context);
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The range runs from ten years back to this year and stretches to include the given year,
        // so setValue never falls outside it; if this year is Y and the given year is Y−15, the
        // range becomes Y−15..Y.
        yearPicker.setMinValue(Math.min(year, thisYear - YEARS_BACK));
        yearPicker.setMaxValue(Math.max(year, thisYear));
        yearPicker.setValue(year);
        addView(monthPicker);
        addView(yearPicker);
    }

    public int getMonth() {
        return monthPicker.getValue();
    }

    public int getYear() {
        return yearPicker.getValue();
    }
}
