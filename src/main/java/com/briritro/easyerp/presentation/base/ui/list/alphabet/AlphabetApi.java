/*
 * Contract for the data source of alphabet lists: on top of BaseAlphabetView, it adds an Rx
 * observable that emits the alphabet response.
 */
package com.briritro.easyerp.presentation.base.ui.list.alphabet;

import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;

public interface AlphabetApi extends BaseAlphabetView {
    rx.Observable<ResponseGetAlphabet> loadAlphabet();
}
