package com.briritro.easyerp.presentation.screens.invoicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.crm.invoices.details.InvoiceDetailsFragmentImpl;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;

/** The invoices list as the drawer opens it, and an invoice's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListFragmentTest {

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

    /** Picks the CRM drawer row titled label, as a tap on it does, and waits for the list's first answer. */
    public static void openFromDrawer(HomeActivity_ host, int label, Class<?> adapterType) {
        StandIn.openDrawerRow(host, DrawerMenuTitles.CRM, label);
        StandIn.idleUntil(() -> list(host) != null && adapterType.isInstance(list(host).getAdapter())
                && (list(host).getAdapter().getItemCount() > 0 || host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE));
        list(host).measure(0, 0);
        list(host).layout(0, 0, 480, 8000);
    }

    public static RecyclerView list(HomeActivity_ host) {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }

    @Test
    public void listsAPageOfInvoicesAndOpensOneWithItsProductsAndPayments() {
        openFromDrawer(host, R.string.drawer_crm_invoices, com.briritro.easyerp.presentation.adapters.crm.InvoiceItem.class);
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
        assertEquals(2, payments.getAdapter().getItemCount());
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
        StandIn.idleUntil(() -> details.getView() != null
                && details.getView().findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }
}
