/*
 * Binds one entry of a note or activity timeline: time and date, author, action text, message, and
 * an icon that shows what kind of entry it is. The height of the connecting line is fixed once per
 * holder from its view type. Text formatting is delegated to NameFormatter and DateFormatter,
 * while the choice of icon follows a fixed order of checks on the note item.
 */
package com.briritro.easyerp.presentation.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.BaseViewHolder;
import com.recycler.adapter.OnItemClickListener;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.leads.detail.NoteItem;
import com.briritro.easyerp.presentation.helpers.NameFormatter;
import com.briritro.easyerp.presentation.holders.data.crm.NoteMapper;
import com.briritro.easyerp.presentation.utils.DateFormatter;

public final class NoteViewHolder extends BaseViewHolder<NoteMapper> {

    private final ImageView icon;
    private final TextView person;
    private final TextView action;
    private final TextView message;
    private final TextView time;
    private final TextView date;

    public NoteViewHolder(View itemView, OnItemClickListener listener, int itemViewType) {
        super(itemView, listener, itemViewType);

        View line = findView(R.id.vLine_LILH);
        ViewGroup.LayoutParams params = line.getLayoutParams();
        // View type 0 makes the line fill the row's full height; any other type sets it to 50
        // pixels. Because a holder's view type never changes, this is done in the constructor and
        // not on each bind.
        params.height = itemViewType == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : 50;
        line.setLayoutParams(params);

        icon = (ImageView) findView(R.id.ivIconType_LILH);
        person = (TextView) findView(R.id.tvPersonName_LILH);
        action = (TextView) findView(R.id.tvAction_LILH);
        message = (TextView) findView(R.id.tvMessage_LILH);
        time = (TextView) findView(R.id.tvNoteTime_LILH);
        date = (TextView) findView(R.id.tvNoteDateDate_LILH);
    }

    @Override
    public void bind(NoteMapper noteMapper) {
        final NoteItem noteItem = noteMapper.getNoteItem();

        // An empty date blanks both the time and date views instead of passing an empty string to
        // the formatter.
        this.time.setText(TextUtils.isEmpty(noteItem.date) ? "" : DateFormatter.formatTime(noteItem.date));
        this.date.setText(TextUtils.isEmpty(noteItem.date) ? "" : DateFormatter.formatDate(noteItem.date));

        if (noteItem.user != null) {
            // A user whose login is missing is passed to formatName with "Unknown" as the default
            // value, and with no user at all "Unknown" is formatted directly.
            this.person.setText(NameFormatter.formatName(NameFormatter.valueOrDefault(noteItem.user.login, "Unknown")));
        } else {
            this.person.setText(NameFormatter.formatName("Unknown"));
        }
        this.action.setText(NameFormatter.formatAction(noteItem));
        this.message.setText(NameFormatter.formatMessage(noteItem));

        // Icon precedence: a task wins over a history entry, a history entry wins over everything
        // else, and any other note gets the calendar icon.
        if (noteItem.task != null) {
            this.icon.setImageResource(R.drawable.ic_circle);
        } else if (noteItem.history != null) {
            // The collection name is compared after lowercasing, so "Persons" and "persons" both
            // give the person icon; any other collection gets the dollar icon.
            if (noteItem.history.collectionName.toLowerCase().equals("persons")) {
                this.icon.setImageResource(R.drawable.ic_person_outline_black_24dp);
            } else {
                this.icon.setImageResource(R.drawable.ic_dollar);
            }
        } else {
            this.icon.setImageResource(R.drawable.ic_calendar);
        }

    }

}
