package com.briritro.easyerp.integrations;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.data.model.integrations.ResponseGetChannels;
import com.briritro.easyerp.data.services.IntegrationsService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.screens.integrations.ChannelContract;
import com.briritro.easyerp.presentation.screens.integrations.channels.ChannelsScreen;

import java.util.ArrayList;

/**
 * Interactor for the channels screen; every call returns the service request with applySchedulers
 * applied.
 */
public class ChannelsPresenter extends RxSchedulingBase implements ChannelContract.ChannelInteractor, ChannelsScreen {

    private IntegrationsService integrationsService;

    /**
     * Wraps the packed channel list of one response as a new rx.Observable so it can be chained after the
     * request.
     */
    private static rx.Observable<ArrayList<Channel>> channelsToObservable(ResponseGetChannels responseGetChannels) {
        return rx.Observable.a(responseGetChannels.getPackedChannels());
    }

    public ChannelsPresenter() {
        this.integrationsService = Rest.getInstance().getIntegrationsService();
    }

    @Override
    public rx.Observable<ArrayList<Channel>> getChannels(ChannelType channelType) {
        rx.Observable<ResponseGetChannels> getChannelsObservable;
        // A null type uses the service overload with no type argument. Otherwise the enum name is
        // sent lowercased.
        if (channelType == null) {
            getChannelsObservable = integrationsService.getChannels();
        } else {
            getChannelsObservable = integrationsService.getChannels(channelType.name().toLowerCase());
        }
        // Scheduling is applied to the raw response before the channel list is unpacked.
        return applySchedulers(getChannelsObservable)
                .a(ChannelsPresenter::channelsToObservable);
    }

    @Override
    public rx.Observable<Channel> changeConnectStatus(String channelId, boolean enable) {
        return applySchedulers(integrationsService.changeConnectStatus(channelId, enable));
    }

}
