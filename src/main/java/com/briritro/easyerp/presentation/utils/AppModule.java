/*
 * Reads and writes five chart settings in the private "AppModule" preferences file. The accessor
 * methods read a field with its default, and edit() returns a ChartComponent whose same-named
 * fields are set in a chain and written together by the helper's apply(). Reader and editor find a
 * value only by its key string, so a key renamed on one side only makes the reader get its
 * default.
 */
package com.briritro.easyerp.presentation.utils;

import android.content.Context;

import org.androidannotations.api.sharedpreferences.EditorHelper;
import org.androidannotations.api.sharedpreferences.IntPrefEditorField;
import org.androidannotations.api.sharedpreferences.IntPrefField;
import org.androidannotations.api.sharedpreferences.LongPrefEditorField;
import org.androidannotations.api.sharedpreferences.LongPrefField;
import org.androidannotations.api.sharedpreferences.SharedPreferencesHelper;

/**
 * The app's stored choices (AndroidAnnotations @SharedPref store): the dashboard charts' date
 * filter and range, and the chart's year and month.
 */
public final class AppModule extends SharedPreferencesHelper {

    public AppModule(Context context) {
        super(context.getSharedPreferences("AppModule", Context.MODE_PRIVATE));
    }

    public AppModule.ChartComponent edit() {
        return new AppModule.ChartComponent(getSharedPreferences());
    }

    public IntPrefField dateFilter() {
        return intField("dateFilter", 0);
    }

    /**
     * Both dates read -1 until a value is stored, while dateFilter, chartYear and chartMonth read
     * 0.
     */
    public LongPrefField dateFrom() {
        return longField("dateFrom", -1L);
    }

    public LongPrefField dateTo() {
        return longField("dateTo", -1L);
    }

    public IntPrefField chartYear() {
        return intField("chartYear", 0);
    }

    public IntPrefField chartMonth() {
        return intField("chartMonth", 0);
    }

    /**
     * Its constructor is package-private, so callers get one only through edit(). Each field
     * method returns the editor again so calls chain, e.g.
     * edit().chartYear().put(year).chartMonth().put(month).apply().
     */
    public static final class ChartComponent extends EditorHelper<AppModule.ChartComponent> {

        ChartComponent(android.content.SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public IntPrefEditorField<AppModule.ChartComponent> dateFilter() {
            return intField("dateFilter");
        }

        public LongPrefEditorField<AppModule.ChartComponent> dateFrom() {
            return longField("dateFrom");
        }

        public LongPrefEditorField<AppModule.ChartComponent> dateTo() {
            return longField("dateTo");
        }

        public IntPrefEditorField<AppModule.ChartComponent> chartYear() {
            return intField("chartYear");
        }

        public IntPrefEditorField<AppModule.ChartComponent> chartMonth() {
            return intField("chartMonth");
        }
    }
}
