/*
 * Immutable row data for one sales channel. The published flag is fixed for one variant when the
 * row is built, so choosing a different variant needs new rows rather than a change to these.
 */
package com.briritro.easyerp.presentation.inventory2;

import com.recycler.adapter.ItemData;

/**
 * A sales channel row of the product details: its logo address, name and whether the selected
 * variant is published there.
 */
public final class ProductSalesChannelItem extends ItemData {

    private final String logo;
    private final String channelName;
    private final boolean published;

    public ProductSalesChannelItem(String logo, String channelName, boolean published) {
        this.logo = logo;
        this.channelName = channelName;
        this.published = published;
    }

    public String getLogo() {
        return logo;
    }

    public String getChannelName() {
        return channelName;
    }

    public boolean isPublished() {
        return published;
    }
}
