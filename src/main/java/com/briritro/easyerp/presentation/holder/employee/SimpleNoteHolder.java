/*
 * Shows one note with its date and time, author and message text. The date and the time are both
 * taken from a single timestamp string. The constructor also sizes a line view once, from the
 * show-actions mask.
 */
package com.briritro.easyerp.presentation.holder.employee;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.hr.employees.details.SimpleNoteItem;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.hr.NoteModel;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public class SimpleNoteHolder extends c_2<NoteModel> {

    private TextView dateView;
    private TextView timeView;
    private TextView authorView;
    private TextView messageView;

    public SimpleNoteHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        dateView = (TextView) a(R.id.tvNoteDateDate_VLISN);
        timeView = (TextView) a(R.id.tvNoteTime_VLISN);
        authorView = (TextView) a(R.id.tvPersonName_VLISN);
        messageView = (TextView) a(R.id.tvMessage_VLISN);

        View lineView = a(R.id.vLine_VLISN);
        ViewGroup.LayoutParams layoutParams = lineView.getLayoutParams();
        // A mask of exactly 3 makes the line match its parent's height. Any other value fixes the
        // height at 50 pixels.
        layoutParams.height = showActionsMask == 3 ? ViewGroup.LayoutParams.MATCH_PARENT : 50;
        // The changed params are set back on the view so the new height is applied.
        lineView.setLayoutParams(layoutParams);
    }

    @Override
    public void a(NoteModel item) {
        SimpleNoteItem noteItem = item.getNote();

        // Time and date are both derived from the same date string. A null or empty string clears
        // both views.
        timeView.setText(TextUtils.isEmpty(noteItem.date) ? null : DateFormatter.formatTime(noteItem.date));
        dateView.setText(TextUtils.isEmpty(noteItem.date) ? null : DateFormatter.formatDate(noteItem.date));
        // The author passes through valueOrDefault with "Unknown" and then through formatName.
        authorView.setText(NameFormatter.formatName(NameFormatter.valueOrDefault(noteItem.author, "Unknown")));
        // A null or empty note clears the message view.
        messageView.setText(!TextUtils.isEmpty(noteItem.note) ? noteItem.note : null);
    }
}
