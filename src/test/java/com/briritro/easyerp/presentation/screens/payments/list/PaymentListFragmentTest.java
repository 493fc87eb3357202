/*
 * Checks the payments list from the CRM drawer against the server's seeded payments, the details
 * of the first listed payment, and the empty state when no payments are seeded.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The payments list as the drawer opens it, and a payment's details. */
public class PaymentListFragmentTest extends StandIn {

    @Test
    public void listsPaymentsAndOpensTheDetailsOfOne() {
        RecyclerView list = open(DrawerMenuTitles.CRM, R.string.drawer_crm_payments);
        // The row count is compared with the size of the server's payments data rather than a
        // fixed page size, so it follows whatever the seed holds.
        assertEquals(server().data("payments").size(), list.getAdapter().getItemCount());
        // The first row must show PMT0002, which pins down the order in which the list is expected
        // to arrive.
        assertEquals("PMT0002", text(list.getChildAt(0), R.id.tvSourceDocument_VLIP));
        list.getChildAt(0).performClick();
        // The wait is on the company name because that field holds null or a dash until the
        // details arrive; the other fields are read after it changes.
        idleUntil(() -> text(home, R.id.tvCompanyName_FPD) != null && !"-".equals(text(home, R.id.tvCompanyName_FPD)));
        assertEquals("PMT0002", text(home, R.id.tvPaymentName_FPD));
        assertEquals("INV0002", text(home, R.id.tvSourceDocument_FPD));
        assertEquals("2 Market St, City 2, ST, 10001, Germany", text(home, R.id.tvSupplierAddress_FPD));
        assertEquals("UA00 1234 0002", text(home, R.id.tvAccount_FPD));
        assertEquals("Payment should be made by bank transfer or check made payable to ANNA EXAMPLE", text(home, R.id.tvAdvice_FPD));
    }

    @Test
    public void noPaymentsShowsTheEmptyState() {
        emptySeed("payments");
        open(DrawerMenuTitles.CRM, R.string.drawer_crm_payments);
        assertEquals(home.getString(R.string.list_is_empty), text(home, R.id.tvHolderMessage));
    }
}
