/*
 * Extends d_2 with AttachmentViewModel and AttachmentViewHolder as type arguments. Its only
 * override, a(), returns the view_list_item_attachment layout resource.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holders.data.crm.AttachmentViewModel;
import com.briritro.easyerp.presentation.viewholders.AttachmentViewHolder;

public class AttachmentItemAdapter extends d_2<AttachmentViewModel, AttachmentViewHolder> {

    @Override
    protected int a() {
        return R.layout.view_list_item_attachment;
    }
}
