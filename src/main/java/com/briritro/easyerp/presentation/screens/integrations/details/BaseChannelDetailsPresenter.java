package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;

/**
 * Presenter of a channel's details; its action connects or disconnects the channel.
 */
public interface BaseChannelDetailsPresenter extends RefreshPresenter {

    void performAction();

    /** performAction under the name the Magento and Shopify screens call. */
    default void save() {
        performAction();
    }
}
