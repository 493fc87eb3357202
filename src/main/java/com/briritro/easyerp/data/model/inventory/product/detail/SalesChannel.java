/*
 * Wraps the channel list under the key "result".
 */
package com.briritro.easyerp.data.model.inventory.product.detail;

import java.util.ArrayList;

/**
 * The sales channels answer.
 */
public class SalesChannel {
    public ArrayList<ChannelResult> result;
}
