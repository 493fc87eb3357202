package com.briritro.easyerp.presentation.screens.orderlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The orders list as the drawer opens it, and an order's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    @Rule
    public final TestRule standIn = StandIn.running();

    @Test
    public void listsOrdersAndOpensOneWithItsProductsBankAndOrganization() {
        HomeActivity_ host = StandIn.home();
        RecyclerView list = StandIn.openFromDrawer(host, DrawerMenuTitles.CRM, R.string.drawer_crm_orders);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("SO0001", text(first, R.id.tvOrderName_VLIO));
        assertEquals("Acme Ltd", text(first, R.id.tvCustomer_VLIO));
        first.performClick();
        StandIn.awaitText(host, R.id.tvOrderName_FOD, "SO0001");
        assertEquals("Acme Ltd", text(host, R.id.tvSupplierName_FOD));
        assertEquals("First Bank", text(host, R.id.tvBank_FOD));
        assertEquals("FBKUAXX", text(host, R.id.tvSwiftCode_FOD));
        assertEquals("Example Trading Ltd", text(host, R.id.tvCompanyName_FOD));
        assertEquals("office@example.com", text(host, R.id.tvOwnerEmail_FOD));
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.rvProductList_FOD)).getAdapter().getItemCount());
        StandIn.laidOut((RecyclerView) host.findViewById(R.id.rvAttachments_FOD)).getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Rest.getInstance().getBaseUrl() + "download/order-0.pdf", opened.getDataString());
    }

    @Test
    public void noOrdersShowsTheEmptyState() {
        StandIn.emptySeed("orders");
        HomeActivity_ host = StandIn.home();
        StandIn.openFromDrawer(host, DrawerMenuTitles.CRM, R.string.drawer_crm_orders);
        assertEquals(host.getString(R.string.list_is_empty), text(host, R.id.tvHolderMessage));
    }
}
