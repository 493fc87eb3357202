/*
 * Selectable adapter showing ApplicationModel rows in ApplicationViewHolder. The subclass only
 * overrides a(), which returns the view_list_item_application layout resource.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holder.employee.ApplicationViewHolder;
import com.briritro.easyerp.presentation.holders.data.hr.ApplicationModel;

public class ApplicationItem extends SelectableAdapter<ApplicationModel, ApplicationViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_application;
    }
}
