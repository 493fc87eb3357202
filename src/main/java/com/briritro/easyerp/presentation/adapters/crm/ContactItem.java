/*
 * Pairs Attachment data with ContactViewHolder on d_2, and overrides a() to return the
 * view_list_item_contact layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.ContactViewHolder;
import com.briritro.easyerp.presentation.holders.data.crm.Attachment;

public class ContactItem extends d_2<Attachment, ContactViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_contact;
    }
}
