/*
 * Checks the orders list opened from the CRM drawer section and the details screen that a tapped
 * order opens, including its products, bank, organization and an attachment link. The detail
 * checks read home after the inherited open(section, title) returns. The empty-state test empties
 * the orders seed before opening.
 */
package com.briritro.easyerp.presentation.screens.orderlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The orders list as the drawer opens it, and an order's details. */
public class OrderListFragmentTest extends StandIn {

    @Test
    public void listsOrdersAndOpensOneWithItsProductsBankAndOrganization() {
        // Only the first of the 20 first-page rows is examined; clicking it opens the order's
        // details inside home.
        RecyclerView list = open(DrawerMenuTitles.CRM, R.string.drawer_crm_orders);
        assertEquals(20, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("SO0001", text(first, R.id.tvOrderName_VLIO));
        assertEquals("Acme Ltd", text(first, R.id.tvCustomer_VLIO));
        first.performClick();
        // The remaining detail fields are read only after the order name has appeared.
        awaitText(home, R.id.tvOrderName_FOD, "SO0001");
        assertEquals("Acme Ltd", text(home, R.id.tvSupplierName_FOD));
        assertEquals("First Bank", text(home, R.id.tvBank_FOD));
        assertEquals("FBKUAXX", text(home, R.id.tvSwiftCode_FOD));
        assertEquals("Example Trading Ltd", text(home, R.id.tvCompanyName_FOD));
        assertEquals("office@example.com", text(home, R.id.tvOwnerEmail_FOD));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvProductList_FOD)).getAdapter().getItemCount());
        // Tapping the first attachment must start an ACTION_VIEW intent whose data is Rest's base
        // URL followed by the download path, so the expected link moves with the configured base
        // URL.
        laidOut((RecyclerView) home.findViewById(R.id.rvAttachments_FOD)).getChildAt(0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Rest.getInstance().getBaseUrl() + "download/order-0.pdf", opened.getDataString());
    }

    @Test
    public void noOrdersShowsTheEmptyState() {
        emptySeed("orders");
        open(DrawerMenuTitles.CRM, R.string.drawer_crm_orders);
        assertEquals(home.getString(R.string.list_is_empty), text(home, R.id.tvHolderMessage));
    }
}
