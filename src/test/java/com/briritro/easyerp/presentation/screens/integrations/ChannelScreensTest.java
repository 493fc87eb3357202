/*
 * Covers the integrations channel screens: each channel type's list as the drawer opens it, the
 * details for Woo, Magento and Shopify, and, for Etsy, toggling the connection from the details
 * screen. The list stays in place during the toggle, so its first row's status icon shows whether
 * each change reached the list.
 */
package com.briritro.easyerp.presentation.screens.integrations;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Channel lists and details, opened in home as the drawer and the list open them. */
public class ChannelScreensTest extends StandIn {

    private RecyclerView openList(int label) {
        return open(DrawerMenuTitles.INTEGRATIONS, label);
    }

    private static int statusIcon(RecyclerView list) {
        ImageView status = (ImageView) laidOut(list).getChildAt(0).findViewById(R.id.ivStatusConnected_VLIC);
        // The icon is identified by the resource id its drawable was created from, read through
        // Robolectric's shadow.
        return shadowOf(status.getDrawable()).getCreatedFromResId();
    }

    private View openDetails(int label, int fieldId, String expected) {
        openList(label).getChildAt(0).performClick();
        awaitText(home, fieldId, expected);
        // Returns the main container so callers look up fields within the details screen only.
        return home.findViewById(R.id.flContainerMain_AH);
    }

    @Test
    public void wooDetailsShowTheChannel() {
        // The wait is on a field value, so the other fields are read once the channel has loaded.
        View view = openDetails(R.string.drawer_integrations_woo, R.id.etBaseUrl_FCWD, "http://shop1.example.test/");
        assertEquals("Woo Main Store", text(view, R.id.tvChannel_VICH));
        assertEquals("13", text(view, R.id.tvOrdersValue_VICH));
        assertEquals("v2", text(view, R.id.etVersion_FCWD));
    }

    @Test
    public void magentoDetailsShowTheChannel() {
        View view = openDetails(R.string.drawer_integrations_magento, R.id.etUserName_FCMD, "key-3");
        assertEquals("secret-3", text(view, R.id.etApiPassword_FCMD));
        assertEquals(home.getString(R.string.connected), text(view, R.id.tvChannelStatus_VICH));
    }

    @Test
    public void shopifyDetailsShowTheChannel() {
        View view = openDetails(R.string.drawer_integrations_shopify, R.id.etApiKey_FCSD, "key-5");
        assertEquals("Shopify Gifts", text(view, R.id.etChannelName_FCSD));
        assertEquals(home.getString(R.string.disconnected), text(view, R.id.tvChannelStatus_VICH));
    }

    @Test
    public void aTypesListShowsItsChannelsAndConnectingThenDisconnectingOneShowsEachStateInTheList() {
        RecyclerView list = openList(R.string.drawer_integrations_etsy);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Etsy Handmade", text(list.getChildAt(0), R.id.tvChannelName_VLIC));
        assertEquals("etsy", text(list.getChildAt(1), R.id.tvChannelType_VLIC));
        // The first Etsy channel starts disconnected.
        assertEquals(R.drawable.ic_disconnected, statusIcon(list));

        list.getChildAt(0).performClick();
        awaitText(home, R.id.etShopName_FCED, "EtsyHandmade");
        home.findViewById(R.id.btnChangeConnection_MLAS).performClick();
        // The list is polled through statusIcon after each toggle, so the change must reach the
        // list row and not only the details screen.
        idleUntil(() -> statusIcon(list) == R.drawable.ic_connected);

        home.findViewById(R.id.btnChangeConnection_MLAS).performClick();
        // A second tap on the same button returns the channel to disconnected.
        idleUntil(() -> statusIcon(list) == R.drawable.ic_disconnected);
    }
}
