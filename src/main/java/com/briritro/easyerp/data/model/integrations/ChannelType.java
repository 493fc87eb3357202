/*
 * Four constants that Channel.getChannelType matches case-insensitively against Channel.type.
 */
package com.briritro.easyerp.data.model.integrations;

/**
 * Kinds of sales channel; the server names each by its lowercased name ("woo", "etsy", ...).
 */
public enum ChannelType {
    MAGENTO, SHOPIFY, ETSY, WOO
}
