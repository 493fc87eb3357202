/*
 * Contract for views of alphabet lists: on top of BaseAlphabetListView, it adds showing the
 * enabled letters and marking the selected one.
 */
package com.briritro.easyerp.presentation.base.ui.list.alphabet;

import com.briritro.easyerp.data.model.crm.common.alphabet.AlphabetItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;

import java.util.ArrayList;

public interface AlphabetListView extends BaseAlphabetListView {
    void showAlphabet(ArrayList<AlphabetItem> items);

    void setSelectedLetter(String selectedLetter);
}
