/*
 * Back-handling screen that supplies rx Observables emitting a Channel, either loaded by id or
 * after its connection is enabled or disabled.
 */
package com.briritro.easyerp.presentation.screens.channeldetail;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.BackHandler;

public interface ChannelsScreen extends BackHandler {

    rx.Observable<Channel> loadChannel(String channelId, boolean UseCashTheFirstRequest);

    rx.Observable<Channel> changeConnectStatus(String channelId, boolean enable);
}
