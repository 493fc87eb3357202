/*
 * Contract for a presenter that narrows its list to one chosen letter, on top of
 * BaseAlphabetPresenter.
 */
package com.briritro.easyerp.presentation.base.ui.list.alphabet;

import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;

public interface AlphabetFilterPresenter extends BaseAlphabetPresenter {
    void filterByLetter(String filterLetter);
}
