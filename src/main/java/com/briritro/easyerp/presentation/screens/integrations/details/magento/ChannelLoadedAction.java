/*
 * Adapts an RxJava Action1 callback to the Magento presenter: each emitted item is cast to Channel
 * and handed to the presenter's onChannelLoaded.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.data.model.integrations.Channel;

import rx.functions.Action1;

final class ChannelLoadedAction implements Action1 {
  private final MagentoDetailsPresenterImpl presenter;

  private ChannelLoadedAction(MagentoDetailsPresenterImpl presenter) {
    this.presenter = presenter;
  }

  public static Action1 of(MagentoDetailsPresenterImpl presenter) {
    return new ChannelLoadedAction(presenter);
  }

  @Override
  public void call(Object channel) {
    // An item that is not a Channel fails here with ClassCastException, while null passes the cast
    // unchanged.
    this.presenter.onChannelLoaded((Channel)channel);
  }
}
