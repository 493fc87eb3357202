/*
 * Checks stock returns from the Inventory drawer section, with home opened for
 * CachedStockReturnsPresenter in setUp. It covers the list's 25-row first page and its second
 * page, and a return's details with the organization and the person who received it.
 */
package com.briritro.easyerp.presentation.screens.stockreturns;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.inventory.CachedStockReturnsPresenter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Stock returns from the drawer: the list with page 2 (its answer has no total), a return's details. */
public class StockReturnsScreensTest extends StandIn {

    @Before
    public void setUp() {
        home = home(CachedStockReturnsPresenter.class);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_stock_returns);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("SR0001", text(list.getChildAt(0), R.id.tvName_VLIST));
        assertEquals("Received 13 May, 2024 at 12:28 by jsmith", text(list.getChildAt(0), R.id.tvReceivedByDate_VLIST));
        // 26 is one past the 25-row first page, so scrolling must still request a further page.
        scrollToEnd(list, 26);
    }

    @Test
    public void aReturnShowsItsDetailsWithTheOrganization() {
        // The first row, SR0001, opens details whose name is waited for before the company, the
        // receiver and the one product row are read.
        openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_stock_returns).getChildAt(0).performClick();
        awaitText(home, R.id.tvName_FSRD, "SR0001");
        assertEquals("Example Trading Ltd", text(home, R.id.tvCompanyName_FSRD));
        assertEquals("jsmith", text(home, R.id.etReceivedBy_FSRD));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvProductList_FSRD)).getAdapter().getItemCount());
    }
}
