/*
 * Final subclass of ReportTypeItem made only through create, which stores the given context.
 * setContext swaps the context later, and both paths run initialize, whose body is empty.
 */
package com.briritro.easyerp.presentation.reports.items;

import android.content.Context;

public final class ReportTypeItemFactory extends ReportTypeItem {
    private Context context;

    private ReportTypeItemFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static ReportTypeItemFactory create(Context context) {
        return new ReportTypeItemFactory(context);
    }

    private void initialize() {
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }
}
