/*
 * Etsy form of the channel detail presenter: it registers with its view, reloads through the
 * shared load path and fills the Etsy connection fields.
 */
package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenterImpl;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelsScreen;

/**
 * Etsy channel details: the shop name, key string, shared secret and bank account.
 */
public final class EtsyDetailsPresenterImpl extends ChannelDetailPresenterImpl<EtsyDetailsContract.View2>
        implements EtsyDetailsContract.Presenter {

    public EtsyDetailsPresenterImpl(EtsyDetailsContract.View2 view, ChannelsScreen interactor, Channel channel) {
        super(view, interactor, channel);
        view.setView(this);
    }

    @Override
    public void reload() {
        // Each reload creates new callback objects bound to this presenter and passes them to the
        // base class's load.
        load(ChannelLoadAction.create(this), ChannelLoadErrorAction.create(this));
    }

    @Override
    protected void showConnection(EtsyDetailsContract.View2 view, Channel channel) {
        view.setShopName(channel.shopName);
        view.setKeyString(channel.consumerKey);
        view.setSharedSecret(channel.consumerSecret);
        // With no bank account, showBankAccount is skipped and the view keeps whatever that field
        // already showed.
        if (channel.bankAccount != null) {
            view.showBankAccount(channel.bankAccount);
        }
    }
}
