/*
 * Binds a LetterItem to its TextView: a(item) shows the trimmed text and copies the enabled and
 * selected flags onto the TextView's own states, so the view follows the model each time the cell
 * is bound.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import android.view.View;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.briritro.easyerp.R;

public class LetterViewHolder extends c_2<LetterItem> {

    private TextView textView;

    public LetterViewHolder(View itemView, a_2 onItemClickListener, int layoutId) {
        super(itemView, onItemClickListener, layoutId);
        textView = (TextView) a(R.id.tvLetter_LIL);
    }

    @Override
    public void a(LetterItem item) {
        textView.setText(item.getLetter());
        textView.setEnabled(item.isEnabled());
        textView.setSelected(item.isSelected());
    }
}
