/*
 * Rx success callback for the channel fetch. It casts the emitted value to an ArrayList and passes
 * it to onChannelsLoaded, which replaces the stored channels and redraws the list.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import java.util.ArrayList;

import rx.functions.Action1;

final class ChannelsSuccessAction implements Action1 {

    private final ChannelListPresenter presenter;

    private ChannelsSuccessAction(ChannelListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChannelListPresenter presenter) {
        return new ChannelsSuccessAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.onChannelsLoaded((ArrayList) o);
    }

}
