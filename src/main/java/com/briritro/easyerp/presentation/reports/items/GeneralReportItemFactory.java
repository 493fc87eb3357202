/*
 * Final subclass of GeneralReportItem made only through create, which stores the given context.
 * setContext swaps the context later, and both paths run initialize, whose body is empty.
 */
package com.briritro.easyerp.presentation.reports.items;

import android.content.Context;

public final class GeneralReportItemFactory extends GeneralReportItem {
    private Context context;

    private GeneralReportItemFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static GeneralReportItemFactory create(Context context) {
        return new GeneralReportItemFactory(context);
    }

    private void initialize() {
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }
}
