/*
 * Builds money formats from US symbols, with a space as the grouping separator; each call returns
 * a new DecimalFormat.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart.formatters.currency;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** The formats money amounts are shown in: grouped, two decimals. */
public class CurrencyFormatProvider {

    public DecimalFormat getFormat() {
        DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.US);
        // Only the grouping mark is replaced; the decimal point stays ".", so 1234567.5 prints as
        // "1 234 567.50".
        symbols.setGroupingSeparator(' ');
        return new DecimalFormat("#,##0.00", symbols);
    }

    public DecimalFormat getDecimalFormat() {
        return getFormat();
    }
}
