/*
 * Non-selectable row holding one SimpleNoteItem, with a static from that wraps a whole list into
 * rows.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.employees.details.SimpleNoteItem;
import com.recycler.adapter.ItemData;

import java.util.ArrayList;
import java.util.List;

/** A row of the notes list: one note. */
public class NoteModel extends ItemData {

    private final SimpleNoteItem note;

    public NoteModel(SimpleNoteItem note) {
        this.note = note;
    }

    public SimpleNoteItem getNote() {
        return note;
    }

    /** One row per note, in the notes' order. */
    public static ArrayList<NoteModel> from(List<SimpleNoteItem> notes) {
        // Always returns a new list in input order. notes must not be null, because the loop
        // iterates it directly; null elements simply become rows holding null.
        ArrayList<NoteModel> models = new ArrayList<>();
        for (SimpleNoteItem note : notes) {
            models.add(new NoteModel(note));
        }
        return models;
    }
}
