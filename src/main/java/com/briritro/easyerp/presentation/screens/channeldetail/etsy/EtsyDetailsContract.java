package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailView;

/**
 * Contract for Etsy details
 * <p/>
 */
public interface EtsyDetailsContract {

    /**
     * Adds nothing to the shared presenter; Etsy connecting goes through onConnectClicked.
     */
    interface Presenter extends ChannelDetailPresenter {
    }

    interface View2 extends
            PresenterContract<Presenter>, ChannelDetailView {

        void setShopName(String s);

        void setKeyString(String s);

        void setSharedSecret(String s);

        /**
         * Shows the bank account field and puts bankAccount into it.
         */
        void showBankAccount(String bankAccount);
    }
}
