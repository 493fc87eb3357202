/*
 * Wraps a Channel as a selectable list item. The item's id is the channel's own id, and the
 * channel is fixed at construction and returned unchanged.
 */
package com.briritro.easyerp.presentation.integrations;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

public class ChannelItem extends SelectableItem {
    private final Channel channel;

    public ChannelItem(Channel channel) {
        this.channel = channel;
    }

    @Override
    public String getItemId() {
        // The channel is dereferenced here, so a null channel passed to the constructor fails only
        // when the id is first requested.
        return channel.id;
    }

    public Channel getChannel() {
        return channel;
    }
}
