package com.briritro.easyerp.presentation.screens.invoicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;

/** The invoices list as the drawer opens it, and an invoice's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InvoiceListFragmentTest {

    @Rule
    public final TestRule standIn = StandIn.running();

    @Test
    public void listsAPageOfInvoicesAndOpensOneWithItsProductsAndPayments() {
        HomeActivity_ host = StandIn.home();
        RecyclerView list = StandIn.openFromDrawer(host, DrawerMenuTitles.CRM, R.string.drawer_crm_invoices);
        assertEquals(InvoiceRepositoryPage(), list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("INV0002", text(second, R.id.tvInvoiceNumber_VLII));
        assertEquals("Bright Foods", text(second, R.id.tvInvoiceCustomer_VLII));
        second.performClick();
        StandIn.idleUntil(() -> "INV0002".equals(text(host, R.id.tvInvoiceName_FID))
                && !"-".equals(text(host, R.id.tvCompanyName_FID)));
        RecyclerView products = (RecyclerView) host.findViewById(R.id.rvProductList_FID);
        RecyclerView payments = (RecyclerView) host.findViewById(R.id.rvPayments_FID);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, payments.getVisibility());
        assertEquals(StandIn.server().data("organizationSettings").get(0).getAsJsonObject().get("name").getAsString(),
                text(host, R.id.tvCompanyName_FID));
    }

    private static int InvoiceRepositoryPage() {
        return Math.min(com.briritro.easyerp.domain.repositories.InvoiceRepository.PAGE_SIZE,
                StandIn.server().data("invoices").size());
    }
}
