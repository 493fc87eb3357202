/*
 * Gson fills data from the list response; callers read it through getPackedChannels.
 */
package com.briritro.easyerp.data.model.integrations;

import java.util.ArrayList;

/**
 * Server answer to a channel list request: {"data": [channel, ...]}.
 */
public class ResponseGetChannels {

    public ArrayList<Channel> data;

    /**
     * The channels of the answer; an empty list where the server sent none.
     */
    public ArrayList<Channel> getPackedChannels() {
        // Returns the same list Gson built when present, so changes a caller makes show up in
        // data; when data is null, each call returns a new list and nothing added to it is kept.
        return data == null ? new ArrayList<Channel>() : data;
    }
}
