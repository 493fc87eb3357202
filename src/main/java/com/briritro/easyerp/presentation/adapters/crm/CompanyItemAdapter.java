/*
 * A SelectableAdapter over CompanyModel items and CompanyViewHolder. Its only override, a(),
 * returns the view_list_item_company layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holders.data.models.CompanyModel;
import com.briritro.easyerp.presentation.viewholders.CompanyViewHolder;

public class CompanyItemAdapter extends SelectableAdapter<CompanyModel, CompanyViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_company;
    }
}
