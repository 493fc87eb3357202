/*
 * Opens the CRM invoices list from the drawer, checks a page of 20 rows and the second row, then
 * opens that invoice and checks its products, its payments and the company name that comes from
 * the organization settings data.
 */
package com.briritro.easyerp.presentation.screens.invoicelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The invoices list as the drawer opens it, and an invoice's details. */
public class InvoiceListFragmentTest extends StandIn {

    @Test
    public void listsAPageOfInvoicesAndOpensOneWithItsProductsAndPayments() {
        RecyclerView list = open(DrawerMenuTitles.CRM, R.string.drawer_crm_invoices);
        // One page of invoices holds 20 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        View second = list.getChildAt(1);
        assertEquals("INV0002", text(second, R.id.tvInvoiceNumber_VLII));
        assertEquals("Bright Foods", text(second, R.id.tvInvoiceCustomer_VLII));
        second.performClick();
        // The wait needs both the invoice name and a company name other than "-", so the company
        // assertion below does not read the text shown before the settings arrive.
        idleUntil(() -> "INV0002".equals(text(home, R.id.tvInvoiceName_FID))
                && !"-".equals(text(home, R.id.tvCompanyName_FID)));
        RecyclerView products = (RecyclerView) home.findViewById(R.id.rvProductList_FID);
        RecyclerView payments = (RecyclerView) home.findViewById(R.id.rvPayments_FID);
        assertEquals(2, products.getAdapter().getItemCount());
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, payments.getVisibility());
        // The expected name comes from the first organizationSettings record, so it follows
        // whatever that data holds.
        assertEquals(server().data("organizationSettings").get(0).getAsJsonObject().get("name").getAsString(),
                text(home, R.id.tvCompanyName_FID));
    }
}
