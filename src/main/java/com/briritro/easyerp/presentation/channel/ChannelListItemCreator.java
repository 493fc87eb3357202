/*
 * Wraps ChannelListItem in a final subclass built only through the static create factory, which
 * keeps the given Context in a private field and then runs the empty init hook.
 */
package com.briritro.easyerp.presentation.channel;

import android.content.Context;

/**
 * Creates {@link ChannelListItem} instances bound to a context
 */
public final class ChannelListItemCreator extends ChannelListItem {

    private Context context;

    static public ChannelListItemCreator create(final Context context) {
        return new ChannelListItemCreator(context);
    }

    private ChannelListItemCreator(final Context context) {
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setContext(final Context context) {
        this.context = context;

        // init runs again after each context swap, as it does once in the constructor.
        this.init();
    }
}
