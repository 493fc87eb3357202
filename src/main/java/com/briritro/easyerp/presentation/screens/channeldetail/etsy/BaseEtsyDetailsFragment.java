/*
 * Etsy version of the channel detail screen. It adds the shop name, key string and shared secret
 * inputs and can reveal the bank account field. It gives the screen its Etsy layout and analytics
 * name and routes the connect action to the Etsy presenter. That presenter reaches this fragment
 * only through setView, and getPresenter and connect both read the stored reference.
 */
package com.briritro.easyerp.presentation.screens.channeldetail.etsy;

import android.view.View;
import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BaseEtsyDetailsFragment extends ChannelDetailFragment implements EtsyDetailsContract.View2 {

    protected EditText channelNameInput;
    protected EditText shopNameInput;
    protected EditText keyStringInput;
    protected EditText sharedSecretInput;


    /**
     * Null until setView runs; connect dereferences it and getPresenter returns it as is.
     */
    private EtsyDetailsContract.Presenter presenter;


    @Override
    public void setView(EtsyDetailsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        // The new presenter gets this view, the interactor and the current channel; the reference
        // is not kept here, so the field depends on setView.
        new EtsyDetailsPresenterImpl(this, interactor, channel);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_channel_etsy_details;
    }

    @Override
    protected void connect() {
        presenter.onConnectClicked();
    }

    @Override
    public String getScreenName() {
        return "Integrations | Etsy details screen";
    }


    @Override
    public void setChannelName(String channelName) {
        channelNameInput.setText(channelName);
    }

    @Override
    public void setShopName(String shopName) {
        shopNameInput.setText(shopName);
    }

    @Override
    public void setKeyString(String keyString) {
        keyStringInput.setText(keyString);
    }

    @Override
    public void setSharedSecret(String sharedSecret) {
        sharedSecretInput.setText(sharedSecret);
    }

    /**
     * Shows the bank account field with the channel's bank account in its input.
     */
    @Override
    public void showBankAccount(String bankAccount) {
        bankAccountContainer.setVisibility(View.VISIBLE);
        bankAccountInput.setText(bankAccount);
    }

    protected void applyConfiguration() {
        // Reports the current resources configuration to Analytics for this screen;
        // EtsyDetailsFragment calls it once all views are bound.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
