/*
 * Adapts an RxJava success callback to ChannelDetailsPresenter.storeChannelAndShow, casting each
 * emitted value to Channel.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.data.model.integrations.Channel;

import rx.functions.Action1;

final class ChannelLoadAction implements Action1 {

  private final ChannelDetailsPresenter presenter;

  private ChannelLoadAction(ChannelDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ChannelDetailsPresenter presenter) {
    return new ChannelLoadAction(presenter);
  }

  @Override
  public void call(Object p1) {
    // The cast expects each emitted value to be a Channel; any other type throws
    // ClassCastException here.
    presenter.storeChannelAndShow((Channel) p1);
  }
}
