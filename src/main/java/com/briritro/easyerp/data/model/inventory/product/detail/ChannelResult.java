/*
 * Channel id and name, plus a flag the client sets for the selected variant.
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

/**
 * A sales channel; isPublished is set on the client for the chosen variant.
 */
public class ChannelResult {
    public String id;
    public String channelName;
    public boolean isPublished;
}
