package com.briritro.easyerp.presentation.screens.orderlist;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.orderdetail.OrderDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static com.briritro.easyerp.presentation.screens.invoicelist.InvoiceListFragmentTest.list;
import static com.briritro.easyerp.presentation.screens.invoicelist.InvoiceListFragmentTest.openFromDrawer;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The orders list as the drawer opens it, and an order's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    private HomeActivity_ host;

    @Before
    public void setUp() {
        StandIn.start();
        host = StandIn.home();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listsOrdersAndOpensOneWithItsProductsBankAndOrganization() {
        openFromDrawer(host, R.string.drawer_crm_orders, com.briritro.easyerp.presentation.adapters.crm.OrderItem.class);
        assertEquals(20, list(host).getAdapter().getItemCount());
        View first = list(host).getChildAt(0);
        assertEquals("SO0001", text(first, R.id.tvOrderName_VLIO));
        assertEquals("Acme Ltd", text(first, R.id.tvCustomer_VLIO));
        first.performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvOrderName_FOD) != null
                && "SO0001".equals(text(host.getWindow().getDecorView(), R.id.tvOrderName_FOD)));
        View screen = host.getWindow().getDecorView();
        assertEquals("Acme Ltd", text(screen, R.id.tvSupplierName_FOD));
        assertEquals("First Bank", text(screen, R.id.tvBank_FOD));
        assertEquals("FBKUAXX", text(screen, R.id.tvSwiftCode_FOD));
        assertEquals("Example Trading Ltd", text(screen, R.id.tvCompanyName_FOD));
        assertEquals("office@example.com", text(screen, R.id.tvOwnerEmail_FOD));
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.rvProductList_FOD)).getAdapter().getItemCount());
        RecyclerView attachments = (RecyclerView) host.findViewById(R.id.rvAttachments_FOD);
        attachments.measure(0, 0);
        attachments.layout(0, 0, 480, 800);
        attachments.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Rest.getInstance().getBaseUrl() + "download/order-0.pdf", opened.getDataString());
    }

    @Test
    public void noOrdersShowsTheEmptyState() {
        while (StandIn.server().data("orders").size() > 0) {
            StandIn.server().data("orders").remove(0);
        }
        openFromDrawer(host, R.string.drawer_crm_orders, com.briritro.easyerp.presentation.adapters.crm.OrderItem.class);
        assertEquals(host.getString(R.string.list_is_empty), text(host.getWindow().getDecorView(), R.id.tvHolderMessage));
    }

    @Test
    public void anUnknownOrderShowsTheErrorState() {
        BaseFragment details = OrderDetailFragment.newBuilder().setOrderId("none").setModuleId(DrawerMenuTitles.CRM).build();
        host.replaceFragment(details);
        StandIn.idleUntil(() -> details.getView() != null
                && details.getView().findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }
}
