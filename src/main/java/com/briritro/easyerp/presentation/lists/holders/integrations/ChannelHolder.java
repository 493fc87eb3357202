/*
 * Binds one integration channel into a selectable list row: name, type text, a logo picked from
 * the type, and a connected or disconnected icon. The type string drives both the label and the
 * logo lookup.
 */
package com.briritro.easyerp.presentation.lists.holders.integrations;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.lists.base.SelectableViewHolder;
import com.briritro.easyerp.presentation.integrations.ChannelItem;

public final class ChannelHolder extends SelectableViewHolder<ChannelItem> {

    private TextView channelNameView;
    private TextView channelTypeView;
    private ImageView connectedIconView;
    private ImageView channelImageView;

    public ChannelHolder(View itemView, a_2 l, int showActionsMask) {
        super(itemView, l, showActionsMask);

        channelNameView = (TextView) a(R.id.tvChannelName_VLIC);
        channelTypeView = (TextView) a(R.id.tvChannelType_VLIC);
        connectedIconView = (ImageView) a(R.id.ivStatusConnected_VLIC);
        channelImageView = (ImageView) a(R.id.ivChannelImage_VLIC);
    }

    /**
     * Maps a channel type to its logo drawable. Any type not listed returns 0, and matching is
     * exact, so Shopify with a capital letter also gives 0.
     */
    private int iconForChannelType(String type) {
        int id = 0;

        switch (type) {
            case "shopify": id = R.drawable.ic_shopify; break;
            case "etsy": id = R.drawable.ic_etsy; break;
            case "magento": id = R.drawable.ic_magento; break;
            case "woo": id = R.drawable.ic_woo; break;
        }

        return id;
    }

    @Override
    public void a(ChannelItem item) {
        // SelectableViewHolder's version of a runs before the channel fields are written.
        super.a(item);

        Channel channel = item.getChannel();

        channelNameView.setText(channel.channelName);
        channelTypeView.setText(channel.type);
        // The logo comes from iconForChannelType, so an unlisted type passes 0 to
        // setImageResource.
        channelImageView.setImageResource(iconForChannelType(channel.type));
        // A connected channel gets the connected icon and any other channel the disconnected icon.
        connectedIconView.setImageResource(channel.connected ? R.drawable.ic_connected : R.drawable.ic_disconnected);
    }
}
