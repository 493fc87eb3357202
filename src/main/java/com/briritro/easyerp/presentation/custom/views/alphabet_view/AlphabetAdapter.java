/*
 * Supplies LetterItem entries to LetterViewHolder cells; its a() override returns the year layout
 * when setForYears(true) was called and the letter layout otherwise, with letters as the default.
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.R;

public class AlphabetAdapter extends d_2<LetterItem, LetterViewHolder> {

    private boolean forYears = false;

    @Override
    protected int a() {
        return forYears ? R.layout.view_list_item_year : R.layout.view_list_item_letter;
    }

    public void setForYears(boolean forYears) {
        this.forYears = forYears;
    }
}
