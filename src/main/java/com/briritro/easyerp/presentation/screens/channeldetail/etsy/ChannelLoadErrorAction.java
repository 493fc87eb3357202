/*
 * Adapts an rx error callback to the presenter: each item is cast to Throwable and passed to
 * handleError; instances are made only through create.
 */
package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

final class ChannelLoadErrorAction implements rx.functions.Action1 {
    private final EtsyDetailsPresenterImpl presenter;

    private ChannelLoadErrorAction(EtsyDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(EtsyDetailsPresenterImpl pres) {
        return new ChannelLoadErrorAction(pres);
    }
    
    @Override
    public void call(Object throwable) {
        presenter.handleError((Throwable)throwable);
    }
}
