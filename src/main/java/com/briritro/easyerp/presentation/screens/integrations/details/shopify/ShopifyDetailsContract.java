package com.briritro.easyerp.presentation.screens.integrations.details.shopify;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailView;

/**
 * Pairs the Shopify channel details view with its presenter. The view adds setters for the base
 * URL, API key and API secret.
 */
public interface ShopifyDetailsContract {

    interface ShopifyDetailsView extends PresenterContract<ShopifyDetailsPresenter>, ChannelDetailView {

        void setBaseUrl(String baseUrl);

        void setApiKey(String apiKey);

        void setApiSecret(String apiSecret);
    }

    /**
     * Adds nothing to ChannelDetailPresenter. It exists so the view can be typed against a
     * Shopify-specific presenter.
     */
    interface ShopifyDetailsPresenter extends ChannelDetailPresenter {
    }
}
