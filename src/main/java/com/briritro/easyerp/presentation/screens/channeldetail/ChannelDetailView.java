/*
 * Contract the detail presenter drives: showing a Channel and its warehouse, location and price
 * list, setting the channel name, broadcasting updates, and showing or hiding progress and
 * messages.
 */
package com.briritro.easyerp.presentation.screens.channeldetail;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;

/**
 * Base view. Show main details of integrated channel.
 * <p/>
 */
public interface ChannelDetailView extends RefreshView {

    void showChannel(Channel channel);

    void setWarehouse(String stock);

    void broadcastChannelUpdate(Channel channel);

    void setLocation(String location);

    void setPriceList(String priceList);

    void showProgress(String message);

    void showMessage(String message);

    void setChannelName(String s);

    void hideProgress();
}
