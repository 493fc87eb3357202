/*
 * Channel detail screen with extra input fields for channel name, base URL, consumer key, consumer
 * secret and version, each filled by a setter the presenter calls. The presenter arrives only
 * through setView; getPresenter and connect use that field, so both need setView to have been
 * called. loadData builds a ChannelDetailsPresenter from this view, the interactor and the
 * channel.
 */
package com.briritro.easyerp.presentation.screens.integrations.details;

import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class WooDetailsFragment extends ChannelDetailFragment implements WooDetailsContract.WooDetailsView {

    protected EditText channelNameInput;
    protected EditText baseUrlInput;
    protected EditText consumerKeyInput;
    protected EditText consumerSecretInput;
    protected EditText versionInput;

    private WooDetailsContract.WooDetailsPresenter presenter;

    protected void applyConfiguration() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public void setView(WooDetailsContract.WooDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setChannelName(String channelName) {
        // All the setters write straight into the bound inputs, so they need onViewChanged to have
        // run and onDestroyView not yet.
        channelNameInput.setText(channelName);
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        baseUrlInput.setText(baseUrl);
    }

    @Override
    public void setConsumerKey(String consumerKey) {
        consumerKeyInput.setText(consumerKey);
    }

    @Override
    public void setConsumerSecret(String consumerSecret) {
        consumerSecretInput.setText(consumerSecret);
    }

    @Override
    public void setVersion(String version) {
        versionInput.setText(version);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void loadData() {
        new ChannelDetailsPresenter(this, interactor, channel);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_channel_woo_details;
    }

    @Override
    public String getScreenName() {
        return "Integrations | Woo details screen";
    }

    @Override
    protected void connect() {
        // Hands the connect action to whichever presenter setView stored.
        presenter.onConnectClicked();
    }
}
