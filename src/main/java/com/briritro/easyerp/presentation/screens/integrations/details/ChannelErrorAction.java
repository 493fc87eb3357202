/*
 * Adapts an RxJava error callback to ChannelDetailsPresenter.handleError, casting the untyped
 * argument to Throwable, with one instance made per subscription through create.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import rx.functions.Action1;

final class ChannelErrorAction implements Action1 {

  private final ChannelDetailsPresenter presenter;

  private ChannelErrorAction(ChannelDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(ChannelDetailsPresenter presenter) {
    return new ChannelErrorAction(presenter);
  }

  @Override
  public void call(Object p1) {
    presenter.handleError((Throwable) p1);
  }
}
