/*
 * Contract for presenters of refreshable screens: the progress calls plus a reload request.
 */
package com.briritro.easyerp.presentation.base.ui.refresh;

import com.briritro.easyerp.presentation.base.ProgressView;

public interface RefreshPresenter extends ProgressView {
    void reload();
}
