package com.briritro.easyerp.presentation.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Formats chart values: whole numbers with grouping, e.g. "12,500". */
public final class ValueFormatter {

    private static final ValueFormatter INSTANCE = new ValueFormatter();

    private final DecimalFormat format = new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));

    private ValueFormatter() {
    }

    public static ValueFormatter getInstance() {
        return INSTANCE;
    }

    public String format(double value) {
        return format.format(value);
    }
}
