/*
 * Implements the Shopify details view on top of ChannelDetailFragment: the presenter handed in
 * through setPresenter receives connect clicks and serves as the refresh presenter, and the values
 * it supplies are written into four text fields. loadData builds a new presenter from the
 * inherited channel and interactor. The fields are bound and cleared by the ShopifyDetailsFragment
 * subclass, so the setters only work while its view exists.
 */
package com.briritro.easyerp.presentation.screens.integrations.details.shopify;

import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.channeldetail.ChannelDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class ShopifyDetailsScreen extends ChannelDetailFragment implements ShopifyDetailsContract.ShopifyDetailsView {

    /**
     * Null until the subclass binds views and again after onDestroyView; setChannelName,
     * setBaseUrl, setApiKey and setApiSecret throw NullPointerException outside that window.
     */
    protected EditText channelNameField;

    protected EditText baseUrlField;

    protected EditText apiKeyField;

    protected EditText apiSecretField;

    /**
     * Null until setPresenter is called, so getPresenter returns null before then.
     */
    private ShopifyDetailsContract.ShopifyDetailsPresenter presenter;

    /**
     * Must be set before connect or getPresenter is used, since both read this field directly.
     */
    @Override
    public void setPresenter(ShopifyDetailsContract.ShopifyDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected void connect() {
        presenter.onConnectClicked();
    }

    @Override
    public void setChannelName(String name) {
        channelNameField.setText(name);
    }

    @Override
    protected int getContentLayout() {
        // The inflated layout must contain every id the subclass binds, or those fields stay null.
        return R.layout.fragment_channel_shopify_details;
    }

    @Override
    public void setBaseUrl(String baseUrl) {
        baseUrlField.setText(baseUrl);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void setApiKey(String apiKey) {
        apiKeyField.setText(apiKey);
    }

    @Override
    public void setApiSecret(String apiSecret) {
        apiSecretField.setText(apiSecret);
    }

    /**
     * Each call builds a new presenter from the current channel and interactor, so both
     * must already be set.
     */
    @Override
    public void loadData() {
        // The presenter registers itself with this view
        new ShopifyDetailsPresenterImpl(this, interactor, channel);
    }

    protected void applyConfiguration() {
        // Sends the current resource configuration to Analytics; the subclass calls this after
        // binding the widgets.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public String getScreenName() {
        return "Integrations | Shopify details screen";
    }
}
