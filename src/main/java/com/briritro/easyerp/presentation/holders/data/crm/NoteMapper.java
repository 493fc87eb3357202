/*
 * Recycler row holding one NoteItem of a history list, plus a static map that turns a whole notes
 * list into rows.
 */
package com.briritro.easyerp.presentation.holders.data.crm;

import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.recycler.adapter.ItemData;

import java.util.ArrayList;
import java.util.List;

/** A row of a history list: one note or change. */
public class NoteMapper extends ItemData {

    private final NoteItem noteItem;

    public NoteMapper(NoteItem noteItem) {
        this.noteItem = noteItem;
    }

    public NoteItem getNoteItem() {
        return noteItem;
    }

    /** One row per note, in the notes' order; none for null. */
    public static ArrayList<NoteMapper> map(List<NoteItem> notes) {
        // A fresh list is returned every time, so callers may change it freely. A null input gives
        // an empty list rather than null, and null elements become rows holding null.
        ArrayList<NoteMapper> rows = new ArrayList<>();
        if (notes != null) {
            for (NoteItem note : notes) {
                rows.add(new NoteMapper(note));
            }
        }
        return rows;
    }
}
