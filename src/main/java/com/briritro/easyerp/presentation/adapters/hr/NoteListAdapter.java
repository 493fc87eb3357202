/*
 * Note list built on e that gives each position a view type, then, in a(), pairs each of three
 * types with a layout and holder class. Both note types share one layout and SimpleNoteHolder.
 */
package com.briritro.easyerp.presentation.adapters.hr;

import com.recycler.adapter.e;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.holder.employee.EmptyViewHolder;
import com.briritro.easyerp.presentation.holder.employee.SimpleNoteHolder;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;

public class NoteListAdapter extends e<NoteModel> {
    public static final int TYPE_NOTE = 0;
    public static final int TYPE_EMPTY = 1;
    public static final int TYPE_NOTE_LAST = 3;

    @Override
    protected int a(int position) {
        Object item = b(position);
        if (item == null) return TYPE_EMPTY;
        // A null item from b() yields TYPE_EMPTY first. Otherwise the final position gets
        // TYPE_NOTE and earlier ones get TYPE_NOTE_LAST, so three notes map to 3, 3, 0.
        if(position == getItemCount() - 1){
            return TYPE_NOTE;
        }else{
            return TYPE_NOTE_LAST;
        }
    }

    @Override
    protected void a() {
        a(TYPE_NOTE, R.layout.view_list_item_simple_note, SimpleNoteHolder.class);
        a(TYPE_NOTE_LAST, R.layout.view_list_item_simple_note, SimpleNoteHolder.class);
        a(TYPE_EMPTY, R.layout.view_list_item_empty_notes, EmptyViewHolder.class);
    }
}
