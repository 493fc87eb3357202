/*
 * Final subclass of GeneralCategoryItem made only through create, which stores the given context.
 * setContext swaps the context later, and both paths run initialize, whose body is empty.
 */
package com.briritro.easyerp.presentation.reports.items;

import android.content.Context;

public final class GeneralCategoryItemFactory extends GeneralCategoryItem {
    private Context context;

    private GeneralCategoryItemFactory(Context context) {
        this.context = context;
        initialize();
    }

    public static GeneralCategoryItemFactory create(Context context) {
        return new GeneralCategoryItemFactory(context);
    }

    private void initialize() {
    }

    public void setContext(Context context) {
        this.context = context;
        initialize();
    }
}
