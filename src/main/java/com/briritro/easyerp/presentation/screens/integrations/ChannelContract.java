/*
 * Declares the three roles of the channel list. The interactor fetches the channels of one type as
 * an rx Observable. The presenter-facing view also accepts a single changed channel. The screen is
 * driven by the presenter and can open a channel.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import java.util.ArrayList;

public interface ChannelContract {

    interface ChannelInteractor extends BackHandler {
        rx.Observable<ArrayList<Channel>> getChannels(ChannelType channelType);
    }

    interface ChannelListView extends SelectablePresenterView {
        void updateChannel(Channel channel);
    }

    interface ChannelScreen extends SelectableListView, PresenterContract<ChannelListView> {
        void openChannel(Channel channel);
    }
}
