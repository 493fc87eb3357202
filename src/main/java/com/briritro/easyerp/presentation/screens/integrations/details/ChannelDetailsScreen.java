package com.briritro.easyerp.presentation.screens.integrations.details;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * BaseChannelDetailsFragment under the names the Magento and Shopify screens bind and call:
 * setupListeners hands the views bound here to the base before setting up refresh.
 */
public abstract class ChannelDetailsScreen extends BaseChannelDetailsFragment {

    protected SwipeRefreshLayout swipeRefreshLayout;
    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button errorTryButton;
    protected ProgressBar errorProgress;

    protected TextView channelText;
    protected TextView channelStatus;
    protected TextView ordersValue;
    protected TextView conflictedProductsValue;
    protected TextView listingValue;
    protected TextView unlinkedOrdersValue;

    protected EditText warehouseField;
    protected EditText locationField;
    protected EditText priceListField;
    protected EditText bankAccountField;

    protected int primaryColor;
    protected int primaryColorDark;

    protected abstract int getLayoutRes();

    protected abstract void onSaveClick();

    @Override
    protected int getContentLayout() {
        return getLayoutRes();
    }

    @Override
    protected void onActionClick() {
        onSaveClick();
    }

    protected void setupPresenter() {
        setupFragment();
    }

    protected void setupListeners() {
        refreshLayout = swipeRefreshLayout;
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = errorTryButton;
        loadingProgress = errorProgress;
        refreshColor1 = primaryColor;
        refreshColor2 = primaryColorDark;
        channelNameView = channelText;
        channelStatusView = channelStatus;
        ordersValueView = ordersValue;
        conflictedProductsValueView = conflictedProductsValue;
        listingValueView = listingValue;
        unlinkedOrdersValueView = unlinkedOrdersValue;
        warehouseInput = warehouseField;
        locationInput = locationField;
        priceListInput = priceListField;
        bankAccountInput = bankAccountField;
        setupRefresh();
    }
}
