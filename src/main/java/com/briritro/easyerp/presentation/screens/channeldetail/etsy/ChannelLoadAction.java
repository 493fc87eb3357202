/*
 * Adapts an rx success callback to the presenter: each emitted item is cast to Channel and passed
 * to onChannelLoaded, so a non-Channel item throws ClassCastException.
 */
package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import com.briritro.easyerp.data.model.integrations.Channel;

final class ChannelLoadAction implements rx.functions.Action1 {
    private final EtsyDetailsPresenterImpl presenter;

    private ChannelLoadAction(EtsyDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(EtsyDetailsPresenterImpl pres) {
        return new ChannelLoadAction(pres);
    }
    
    @Override
    public void call(Object channel) {
        presenter.onChannelLoaded((Channel)channel);
    }
}
