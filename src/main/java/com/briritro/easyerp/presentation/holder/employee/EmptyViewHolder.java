/*
 * Holder for NoteModel rows that shows nothing: its bind does nothing, so the layout stays as
 * inflated and no superclass bind is called.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.view.View;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;

public class EmptyViewHolder extends c_2<NoteModel> {

    public EmptyViewHolder(View view, a_2 itemClickListener, int lastClickedAdapterPosition) {
        super(view, itemClickListener, lastClickedAdapterPosition);
    }

    @Override
    public void a(NoteModel value) {
        // no-op
    }

}
