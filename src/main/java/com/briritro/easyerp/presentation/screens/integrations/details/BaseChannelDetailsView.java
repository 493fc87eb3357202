package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

/**
 * A channel's details: header (name, status, counters), its settings, and the channel list kept
 * up to date when the channel changes.
 */
public interface BaseChannelDetailsView extends RefreshView {

    void showChannel(Channel channel);

    void setChannelName(String channelName);

    void setWarehouse(String warehouse);

    void setLocation(String location);

    void setPriceList(String priceList);

    /**
     * Announces a changed channel to the channel list.
     */
    void broadcastChannelUpdate(Channel channel);
}
