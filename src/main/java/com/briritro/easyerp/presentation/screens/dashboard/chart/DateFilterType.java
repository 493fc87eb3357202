/*
 * Lists the periods a dashboard chart can be filtered by, each with a stored id and a title string
 * resource.
 */
package com.briritro.easyerp.presentation.screens.dashboard.chart;

import com.briritro.easyerp.R;

/**
 * The periods a dashboard chart can be shown for; the id is what AppModule stores, and an unknown
 * id reads as THIS_MONTH.
 */
public enum DateFilterType {
    THIS_MONTH(0, R.string.date_filter_this_month),
    THIS_FINANCIAL_YEAR(1, R.string.date_filter_this_financial_year),
    LAST_MONTH(2, R.string.date_filter_last_month),
    LAST_QUARTER(3, R.string.date_filter_last_quarter),
    LAST_FINANCIAL_YEAR(4, R.string.date_filter_last_financial_year),
    CUSTOM_DATES(5, R.string.date_filter_custom_dates);

    private final int id;
    private final int titleRes;

    DateFilterType(int id, int titleRes) {
        this.id = id;
        this.titleRes = titleRes;
    }

    public int getId() {
        return id;
    }

    public int getTitleRes() {
        return titleRes;
    }

    /**
     * Looks the id up by a linear scan over the constants; the filter dialog relies on ordinals
     * instead, so reordering the constants changes the dialog's order but not the stored ids. For
     * example, id 3 gives LAST_QUARTER.
     */
    public static DateFilterType fromId(int id) {
        for (DateFilterType type : values()) {
            if (type.id == id) {
                return type;
            }
        }
        // Every unmatched id ends here: 9 and -1 both give THIS_MONTH.
        return THIS_MONTH;
    }
}
