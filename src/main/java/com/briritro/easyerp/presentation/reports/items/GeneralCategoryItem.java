/*
 * Subclass of SelectableAdapter over CategoryItem values and CategoryViewHolder rows; its a()
 * override returns the general-category row layout resource.
 */
package com.briritro.easyerp.presentation.reports.items;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.reports.CategoryItem;
import com.briritro.easyerp.presentation.reports.viewholders.CategoryViewHolder;

public class GeneralCategoryItem extends SelectableAdapter<CategoryItem, CategoryViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_general_category;
    }

}
