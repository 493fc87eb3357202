/*
 * A SelectableAdapter over PersonListItem items and PersonViewHolder. Its only override, a(),
 * returns the view_list_item_person layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.holders.data.crm.PersonListItem;
import com.briritro.easyerp.presentation.viewholders.PersonViewHolder;

public class PersonItemAdapter  extends SelectableAdapter<PersonListItem, PersonViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_person;
    }
}
