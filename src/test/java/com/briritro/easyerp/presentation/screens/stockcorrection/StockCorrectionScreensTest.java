/*
 * Checks stock corrections reached from the Inventory drawer section: a first page that grows on
 * scroll, and a correction's details. setUp passes CachedStockCorrectionPresenter to home(...), so
 * every test here runs with that presenter class.
 */
package com.briritro.easyerp.presentation.screens.stockcorrection;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.inventory.CachedStockCorrectionPresenter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Stock corrections from the drawer: the list with page 2, a correction's details. */
public class StockCorrectionScreensTest extends StandIn {

    @Before
    public void setUp() {
        home = home(CachedStockCorrectionPresenter.class);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_stock_corrections);
        // The first page holds 25 rows, not 20 as in the CRM lists; scrollToEnd is then given 26,
        // one more, so a second page must be fetched.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Damaged in storage", text(list.getChildAt(0), R.id.tvReason_VLISC));
        assertEquals("Created 07 Mar, 2024 at 10:14 by admin", text(list.getChildAt(0), R.id.tvCreatedDate_VLISC));
        scrollToEnd(list, 26);
    }

    @Test
    public void aCorrectionShowsItsDetails() {
        // The first row opens the details; its reason text is waited for before the adjuster and
        // the single product row are checked.
        openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_stock_corrections).getChildAt(0).performClick();
        awaitText(home, R.id.tvDescription_FSCD, "Damaged in storage");
        assertEquals("admin", text(home, R.id.etAdjustedBy_FSCD));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvProducts_FSCD)).getAdapter().getItemCount());
    }
}
