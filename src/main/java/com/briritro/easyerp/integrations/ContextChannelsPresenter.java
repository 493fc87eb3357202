/*
 * Adds a Context to the channels interactor. The constructor is private, so instances come only
 * from create; both creation and setContext store the context and then call init.
 */
package com.briritro.easyerp.integrations;

import android.content.Context;

public final class ContextChannelsPresenter extends ChannelsPresenter {

    private Context context;

    private ContextChannelsPresenter(Context context) {
        this.context = context;
        init();
    }

    private void init() {

    }

    public void setContext(Context context) {
        this.context = context;
        init();
    }

    public static ContextChannelsPresenter create(Context context) {
        return new ContextChannelsPresenter(context);
    }

}
