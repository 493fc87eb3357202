/*
 * Subclass of DataManager whose getInstance_ returns a new object on each call; the implicit super
 * call still creates the ReportsService.
 */
package com.briritro.easyerp.domain.reports;

import android.content.Context;

/**
 * Generated-style bean holder of DataManager: one new instance per getInstance_ call.
 */
public final class DataManager_ extends DataManager {

    private DataManager_(Context context) {
    }

    public static DataManager_ getInstance_(Context context) {
        return new DataManager_(context);
    }
}
