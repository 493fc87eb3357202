package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.integrations.details.ChannelDetailsPresenter;
import com.briritro.easyerp.presentation.screens.integrations.details.ChannelDetailsView;

/**
 * Pairs the Magento channel details view with its presenter. The view adds setters for the base
 * URL, user name and API password.
 */
public interface MagentoDetailsContract {

    interface MagentoDetailsView extends PresenterContract<MagentoDetailsPresenter>, ChannelDetailsView {

        void setBaseUrl(String baseUrl);

        void setUserName(String userName);

        void setApiPassword(String apiPassword);
    }

    /**
     * Adds nothing to ChannelDetailsPresenter. It exists so the view can be typed against a
     * Magento-specific presenter.
     */
    interface MagentoDetailsPresenter extends ChannelDetailsPresenter {
    }
}
