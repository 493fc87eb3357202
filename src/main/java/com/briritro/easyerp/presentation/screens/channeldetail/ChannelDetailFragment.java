/*
 * Abstract base screen for one integrated channel. It renders a Channel's name, a coloured status
 * chip and four counters, and fills the settings inputs on the presenter's request. It shows a
 * blocking progress dialog and toasts, and sends channel changes to the rest of the process by
 * local broadcast. Subclasses bind the view fields, supply the interactor and presenter, and
 * implement connect(). Selecting the connect menu item and tapping the button in its action view
 * both end in connect(), and showChannel keeps that button's label in step with the channel's
 * connected flag.
 */
package com.briritro.easyerp.presentation.screens.channeldetail;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.integrations.Channel;
import com.briritro.easyerp.integrations.ChannelsPresenter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;

/**
 * Fragment shows details of channel.
 * <p/>
 */
public abstract class ChannelDetailFragment
        extends RefreshFragment
        implements ChannelDetailView {

    protected TextView channelName;
    protected TextView channelStatus;

    protected TextView ordersCount;
    protected TextView conflictedProducts;
    protected TextView listingCount;
    protected TextView unlinkedOrders;

    protected View bankAccountContainer;
    protected EditText warehouseInput;
    protected EditText locationInput;
    protected EditText priceListInput;
    protected EditText bankAccountInput;

    protected MenuItem connectMenuItem;

    protected ChannelsPresenter interactor;
    protected Channel channel;

    /**
     * Holds the open dialog between showProgress and hideProgress; null means no dialog is
     * showing.
     */
    private ProgressDialog progressDialog;


    @Override
    public void onMenuReady(Menu menu) {
        super.onMenuReady(menu);
        if (menu != null) {
            // The button inside the item's action view gets the same click path as selecting the
            // item itself, so both routes call connect().
            connectMenuItem = menu.findItem(R.id.actionChangeConnect_MICD);

            connectMenuItem
                    .getActionView()
                    .findViewById(R.id.btnChangeConnection_MLAS)
                    .setOnClickListener(this::onConnectButtonClick);
        }
        // Runs whether or not a menu was given, so the presenter's progress state is shown even
        // with a null menu.
        getPresenter().showProgress();
    }


    private void onConnectButtonClick(View view) {
        onOptionsItemSelected(connectMenuItem);
    }


    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public int getMenuResId() {
        return R.menu.menu_integration_channel_detail;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the connect item is handled here; other ids go straight to the superclass, and the
        // superclass result is returned in every case.
        switch (item.getItemId()) {
            case R.id.actionChangeConnect_MICD:
                connect();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    protected abstract void connect();


    @Override
    public void showChannel(Channel channel) {
        channelName.setText(channel.channelName);
        channelStatus.setText(channel.connected ? R.string.connected : R.string.disconnected);

        // The chip colour follows the same flag as the status text: connected gives green,
        // otherwise red.
        RoundedBackgroundDrawable background = new RoundedBackgroundDrawable(getResources().getColor(channel.connected ?
                R.color.color_chips_green : R.color.color_chips_red));
        channelStatus.setBackgroundDrawable(background);

        ordersCount.setText(String.valueOf(channel.importedOrders));
        conflictedProducts.setText(String.valueOf(channel.conflictProducts));
        listingCount.setText(String.valueOf(channel.importedProducts));
        unlinkedOrders.setText(String.valueOf(channel.unlinkedOrders));


        // Before onMenuReady has run, connectMenuItem is null and the button label is left
        // unchanged until a later showChannel call.
        if (connectMenuItem != null) {
            Button actionView = ((Button) connectMenuItem.getActionView()
                    .findViewById(R.id.btnChangeConnection_MLAS));
            actionView.setText(channel.connected ? R.string.disconnect : R.string.connect);
        }
    }


    @Override
    public void setWarehouse(String warehouse) {
        warehouseInput.setText(warehouse);
    }

    @Override
    public void broadcastChannelUpdate(Channel channel) {
        // Only receivers registered with LocalBroadcastManager in this process for
        // action_update_channel get this, with the channel under the extra keyChannel.
        Intent intent = new Intent("action_update_channel");
        intent.putExtra("keyChannel", channel);
        LocalBroadcastManager.getInstance(getHostContext()).sendBroadcast(intent);
    }

    @Override
    public void setLocation(String location) {
        locationInput.setText(location);
    }

    @Override
    public void setPriceList(String priceList) {
        priceListInput.setText(priceList);
    }

    @Override
    public void showProgress(String message) {
        progressDialog = new ProgressDialog(getHostContext(), R.style.DefaultTheme_NoTitleDialogWithAnimation);
        // Back presses and outside taps cannot close the dialog; only hideProgress dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getHostContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void hideProgress() {
        // The null check plus the reset make repeated calls, or a call with no prior showProgress,
        // do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
