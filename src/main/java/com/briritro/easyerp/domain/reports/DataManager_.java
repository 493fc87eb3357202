package com.briritro.easyerp.domain.reports;

import android.content.Context;

/**
 * Generated-style bean holder of DataManager: one new instance per getInstance_ call.
 */
public final class DataManager_ extends DataManager {

    private Context context_;

    private DataManager_(Context context) {
        context_ = context;
        init_();
    }

    public static DataManager_ getInstance_(Context context) {
        return new DataManager_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
