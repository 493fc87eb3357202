/*
 * Receives the trimmed text of the cell clicked in an AlphabetView, such as "All" or "0-9".
 */
package com.briritro.easyerp.presentation.custom.views.alphabet_view;

public interface OnLetterSelectedListener {

    void onLetterSelected(String letter);

}
