package com.briritro.easyerp.presentation.screens.channeldetail;

import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;

/**
 * Base presenter, handle main logic for details screen.
 * <p/>
 */
public interface ChannelDetailPresenter extends RefreshPresenter {

    /**
     * Called by the view when the connect or disconnect action is chosen.
     */
    void onConnectClicked();

}
