/*
 * Contract for the view that a refresh presenter drives: a full error display, an error toast and
 * the loading state.
 */
package com.briritro.easyerp.presentation.base.ui.refresh;

import com.briritro.easyerp.presentation.utils.ErrorStates.ErrorKind;
import com.briritro.easyerp.presentation.utils.ErrorStates.LoadState;

public interface RefreshView {

    void showError(ErrorKind errorKind);

    void setLoadingState(LoadState state);

    void showErrorToast(ErrorKind errorKind);
}
