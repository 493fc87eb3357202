/*
 * Selectable adapter for CrmDashboardModel rows shown through DashboardViewHolder. Its only
 * override, a(), returns view_list_item_crm_dashbord as the layout resource id.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.viewholders.DashboardViewHolder;
import com.briritro.easyerp.presentation.models.list.crm.CrmDashboardModel;

public class CrmDashboardItem extends SelectableAdapter<CrmDashboardModel, DashboardViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_crm_dashbord;
    }
}
