/*
 * Declares the channel list adapter by extending SelectableAdapter with ChannelItem data and
 * ChannelHolder views, adding only the view_list_item_channel layout id it returns.
 */
package com.briritro.easyerp.presentation.channel;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.integrations.ChannelItem;
import com.briritro.easyerp.presentation.lists.holders.integrations.ChannelHolder;

/**
 * Selectable list adapter for sales channels
 */
public class ChannelListItem extends SelectableAdapter<ChannelItem, ChannelHolder> {

    @Override
    protected int getLayoutId() {
        return R.layout.view_list_item_channel;
    }
}
