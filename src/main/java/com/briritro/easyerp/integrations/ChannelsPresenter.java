/*
 * Fetches integration channels from the integrations service and keeps each channel it receives in
 * an in-memory map keyed by channel id. getChannels and loadChannel both record their results
 * through remember. A later loadChannel with useCache set can then answer from that map without a
 * request. changeConnectStatus goes straight to the service and does not touch the map.
 */
package com.briritro.easyerp.integrations;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.data.model.integrations.ChannelType;
import com.briritro.easyerp.data.model.integrations.ResponseGetChannels;
import com.briritro.easyerp.data.services.IntegrationsService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.screens.integrations.ChannelContract;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ChannelsPresenter extends RxSchedulingBase implements ChannelContract.ChannelInteractor, ChannelsScreen {

    private IntegrationsService integrationsService;
    /**
     * Filled only as results pass through doOnNext. A channel whose id is already present replaces
     * the older entry, so the map holds the last version seen.
     */
    private final Map<String, Channel> loadedChannels = new HashMap<>();

    /**
     * Wraps the packed channel list of one response as a new rx.Observable so it can be chained after the
     * request.
     */
    private static rx.Observable<ArrayList<Channel>> channelsToObservable(ResponseGetChannels responseGetChannels) {
        return rx.Observable.just(responseGetChannels.getPackedChannels());
    }

    public ChannelsPresenter() {
        this.integrationsService = Rest.getInstance().getIntegrationsService();
    }

    @Override
    public rx.Observable<ArrayList<Channel>> getChannels(ChannelType channelType) {
        rx.Observable<ResponseGetChannels> getChannelsObservable;
        // A null type asks for every channel. Otherwise the enum constant name is lower-cased for
        // the request, so a constant ABC is sent as abc.
        if (channelType == null) {
            getChannelsObservable = integrationsService.getChannels();
        } else {
            getChannelsObservable = integrationsService.getChannels(channelType.name().toLowerCase());
        }
        // Each response is unpacked to its packed channel list before doOnNext, so remember
        // receives the list and stores every element.
        return applySchedulers(getChannelsObservable)
                .flatMap(ChannelsPresenter::channelsToObservable).doOnNext(this::remember);
    }

    @Override
    public rx.Observable<Channel> changeConnectStatus(String channelId, boolean enable) {
        return applySchedulers(integrationsService.changeConnectStatus(channelId, enable));
    }

    /**
     * With useCache, a channel this interactor has already loaded is served without a request.
     */
    @Override
    public rx.Observable<Channel> loadChannel(String channelId, boolean useCache) {
        Channel cached = loadedChannels.get(channelId);
        // The cached path returns Observable.just without applySchedulers, so it emits on the
        // subscribing thread.
        if (useCache && cached != null) {
            return rx.Observable.just(cached);
        }
        // Without useCache the map is bypassed, but the fresh result still overwrites the stored
        // entry.
        return applySchedulers(integrationsService.getChannel(channelId)).doOnNext(this::remember);
    }

    private void remember(ArrayList<Channel> channels) {
        for (Channel channel : channels) {
            remember(channel);
        }
    }

    private void remember(Channel channel) {
        loadedChannels.put(channel.id, channel);
    }

}
