package com.briritro.easyerp.presentation.screens.invoicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.crm.invoices.details.InvoiceDetailsFragmentImpl;
import com.briritro.easyerp.presentation.screens.leads.LeadListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The invoices list as the drawer opens it, and an invoice's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListFragmentTest {

    private LeadListFragmentTest.Host host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = Robolectric.buildActivity(LeadListFragmentTest.Host.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the drawer's screen titled label (CRM module) and waits for its first answer. */
    static void openFromDrawer(LeadListFragmentTest.Host host, int label) {
        for (DrawerMenuItem item : DrawerMenuTitles.ITEMS_BY_MODULE.get(DrawerMenuTitles.CRM)) {
            if (item.getLabel() == label) {
                host.replaceFragment(item.getScreen().create(null));
            }
        }
        StandIn.idleUntil(() -> list(host) != null && list(host).getAdapter() != null && list(host).getAdapter().getItemCount() > 0
                || host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        list(host).measure(0, 0);
        list(host).layout(0, 0, 480, 8000);
    }

    static RecyclerView list(LeadListFragmentTest.Host host) {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAPageOfInvoicesAndOpensOneWithItsProductsAndPayments() {
        openFromDrawer(host, R.string.drawer_crm_invoices);
        assertEquals(InvoiceRepositoryPage(), list(host).getAdapter().getItemCount());
        View second = list(host).getChildAt(1);
        assertEquals("INV0002", text(second, R.id.tvInvoiceNumber_VLII));
        assertEquals("Bright Foods", text(second, R.id.tvInvoiceCustomer_VLII));
        second.performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvInvoiceName_FID) != null
                && "INV0002".equals(text(host.getWindow().getDecorView(), R.id.tvInvoiceName_FID))
                && !"-".equals(text(host.getWindow().getDecorView(), R.id.tvCompanyName_FID)));
        View screen = host.getWindow().getDecorView();
        RecyclerView products = (RecyclerView) host.findViewById(R.id.rvProductList_FID);
        RecyclerView payments = (RecyclerView) host.findViewById(R.id.rvPayments_FID);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals(1, payments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, payments.getVisibility());
        assertEquals(StandIn.server().data("organizationSettings").get(0).getAsJsonObject().get("name").getAsString(),
                text(screen, R.id.tvCompanyName_FID));
    }

    private static int InvoiceRepositoryPage() {
        return Math.min(com.briritro.easyerp.domain.repositories.InvoiceRepository.PAGE_SIZE,
                StandIn.server().data("invoices").size());
    }

    @Test
    public void anUnknownInvoiceShowsTheErrorState() {
        BaseFragment details = InvoiceDetailsFragmentImpl.newBuilder().setInvoiceId("none")
                .setModuleId(DrawerMenuTitles.CRM).create();
        host.replaceFragment(details);
        StandIn.idleUntil(() -> host.findViewById(R.id.llHolderError) != null
                && host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }
}
