/*
 * Pairs the Woo details view, which adds setters for base URL, consumer key, consumer secret and
 * version to the channel detail view and receives its presenter, with a presenter that adds
 * nothing to ChannelDetailPresenter.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailView;

public interface WooDetailsContract {

    interface WooDetailsView extends PresenterContract<WooDetailsPresenter>, ChannelDetailView {

        void setBaseUrl(String baseUrl);

        void setConsumerKey(String consumerKey);

        void setConsumerSecret(String consumerSecret);

        void setVersion(String version);
    }

    interface WooDetailsPresenter extends ChannelDetailPresenter {

    }
}
