package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailView;

/**
 * Pairs the Magento channel details view with its presenter. The view adds setters for the base
 * URL, user name and API password.
 */
public interface MagentoDetailsContract {

    interface MagentoDetailsView extends PresenterContract<MagentoDetailsPresenter>, ChannelDetailView {

        void setBaseUrl(String baseUrl);

        void setUserName(String userName);

        void setApiPassword(String apiPassword);
    }

    /**
     * Adds nothing to ChannelDetailPresenter. It exists so the view can be typed against a
     * Magento-specific presenter.
     */
    interface MagentoDetailsPresenter extends ChannelDetailPresenter {
    }
}
