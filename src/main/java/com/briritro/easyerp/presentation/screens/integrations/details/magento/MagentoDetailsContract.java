package com.briritro.easyerp.presentation.screens.integrations.details.magento;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.integrations.details.BaseChannelDetailsPresenter;
import com.briritro.easyerp.presentation.screens.integrations.details.BaseChannelDetailsView;

/**
 * Pairs the Magento channel details view with its presenter. The view adds setters for the base
 * URL, user name and API password.
 */
public interface MagentoDetailsContract {

    interface MagentoDetailsView extends PresenterContract<MagentoDetailsPresenter>, BaseChannelDetailsView {

        void setBaseUrl(String baseUrl);

        void setUserName(String userName);

        void setApiPassword(String apiPassword);
    }

    /**
     * Adds nothing to ChannelDetailsPresenter. It exists so the view can be typed against a
     * Magento-specific presenter.
     */
    interface MagentoDetailsPresenter extends BaseChannelDetailsPresenter {
    }
}
