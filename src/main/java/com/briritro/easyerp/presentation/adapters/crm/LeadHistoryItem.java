/*
 * Lists NoteMapper entries in NoteViewHolder with the lead history layout. The final position gets
 * view type 1 and every other position gets 0, so with four items only position 3 differs.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.viewholders.NoteViewHolder;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;

public class LeadHistoryItem extends d_2<NoteMapper, NoteViewHolder> {
    @Override
    protected int a() {
        return R.layout.view_list_item_lead_history;
    }

    @Override
    public int getItemViewType(int position) {
        return ((position == getItemCount() - 1) ? 1 : 0); // 1 last item
    }
}
