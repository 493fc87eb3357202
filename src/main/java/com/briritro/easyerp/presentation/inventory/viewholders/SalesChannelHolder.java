/*
 * Shows one sales channel in a striped row: a logo loaded with Picasso, the channel name, and an
 * icon showing whether the product is published there.
 */
package com.briritro.easyerp.presentation.inventory.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.recycler.adapter.a_2;
import com.recycler.adapter.c_2;
import com.squareup.picasso.Picasso;
import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.inventory2.ProductSalesChannelItem;

public final class SalesChannelHolder extends c_2<ProductSalesChannelItem> {

    private final ImageView logoView = (ImageView) a(R.id.ivChannelLogo_LIPSC);
    private final TextView channelNameView = (TextView) a(R.id.tvChannelName_LIPSC);
    private final ImageView publishedIconView = (ImageView) a(R.id.ivChannelPublished_LIPSC);

    public SalesChannelHolder(View itemView, a_2 listener, int showActionsMask) {
        super(itemView, listener, showActionsMask);
    }

    @Override
    public void a(ProductSalesChannelItem item) {
        // Even positions are tinted and odd positions are white.
        itemView.setBackgroundResource(getAdapterPosition() % 2 == 0 ? R.color.color_bg_product_details : android.R.color.white);

        // The placeholder shows until the logo loads.
        Picasso.with(logoView.getContext())
                .load(item.getLogo())
                .placeholder(R.drawable.placeholder)
                .into(logoView);

        channelNameView.setText(item.getChannelName());
        // A published channel gets the on icon and any other channel the off icon, so the icon is
        // reset on every bind.
        publishedIconView.setImageResource(item.isPublished() ? R.drawable.ic_published : R.drawable.ic_published_off);
    }
}
