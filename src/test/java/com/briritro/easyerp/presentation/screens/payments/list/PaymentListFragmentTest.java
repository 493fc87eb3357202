package com.briritro.easyerp.presentation.screens.payments.list;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.PaneHost;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.RoundedBackgroundDrawable;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The payments list as the drawer opens it, and a payment's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PaymentListFragmentTest {

    private PaneHost host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = PaneHost.create();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView open() {
        host.replaceFragment(PaymentListFragment.newBuilder().setModuleId(DrawerMenuTitles.CRM).build());
        StandIn.idleUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0
                || host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        return list();
    }

    private RecyclerView list() {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }

    @Test
    public void listsPaymentsAndOpensTheDetailsOfOne() {
        RecyclerView list = open();
        assertEquals(StandIn.server().data("payments").size(), list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        assertEquals("PMT0002", ((TextView) list.getChildAt(0).findViewById(R.id.tvSourceDocument_VLIP)).getText().toString());
        assertEquals(ContextCompat.getColor(host, R.color.color_chips_green),
                ((RoundedBackgroundDrawable) list.getChildAt(0).findViewById(R.id.tvPaymentType_VLIP).getBackground()).getColor());
        list.getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvCompanyName_FPD) != null
                && !"-".equals(((TextView) host.findViewById(R.id.tvCompanyName_FPD)).getText().toString()));
        assertEquals("PMT0002", ((TextView) host.findViewById(R.id.tvPaymentName_FPD)).getText().toString());
        assertEquals("INV0002", ((TextView) host.findViewById(R.id.tvSourceDocument_FPD)).getText().toString());
        assertEquals("2 Market St, City 2, ST, 10001, Germany", ((TextView) host.findViewById(R.id.tvSupplierAddress_FPD)).getText().toString());
        assertEquals("UA00 1234 0002", ((TextView) host.findViewById(R.id.tvAccount_FPD)).getText().toString());
        assertEquals("Payment should be made by bank transfer or check made payable to ANNA EXAMPLE",
                ((TextView) host.findViewById(R.id.tvAdvice_FPD)).getText().toString());
    }

    @Test
    public void noPaymentsShowsTheEmptyState() {
        while (StandIn.server().data("payments").size() > 0) {
            StandIn.server().data("payments").remove(0);
        }
        open();
        assertEquals(host.getString(R.string.list_is_empty),
                ((TextView) host.findViewById(R.id.tvHolderMessage)).getText().toString());
    }
}
