/*
 * Rx error callback for the channel fetch. It casts the received object to Throwable and passes it
 * to the presenter's showError, which hands it to handleError.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import rx.functions.Action1;

final class ChannelsErrorAction implements Action1 {

    private final ChannelListPresenter presenter;

    private ChannelsErrorAction(ChannelListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ChannelListPresenter presenter) {
        return new ChannelsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        presenter.showError((Throwable) o);
    }

}
