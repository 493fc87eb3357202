/*
 * Checks transfers reached from the Inventory drawer section, with home opened for
 * CachedTransfersPresenter in setUp. It covers the 25-row first page and a second page, one
 * transfer's details with its attachment link, and another transfer that has no attachments.
 */
package com.briritro.easyerp.presentation.screens.transfers;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.inventory.CachedTransfersPresenter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Transfers from the drawer: the list with page 2, a transfer's details and attachment. */
public class TransfersScreensTest extends StandIn {

    @Before
    public void setUp() {
        home = home(CachedTransfersPresenter.class);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_transfers);
        // 25 rows on the first page, then scrollToEnd expects 26, so a second page must arrive on
        // scroll.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("TR0001", text(list.getChildAt(0), R.id.tvTransferName_VLIT));
        scrollToEnd(list, 26);
    }

    @Test
    public void aTransferShowsItsDetailsAndOpensItsAttachment() {
        openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_transfers).getChildAt(0).performClick();
        awaitText(home, R.id.tvName_FTD, "TR0001");
        assertEquals("North Depot", text(home, R.id.tvWarehouseTo_FTD));
        assertEquals("Example Trading Ltd", text(home, R.id.tvCompanyName_FTD));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvProductList_FTD)).getAdapter().getItemCount());
        // The attachments list is found under rvAttachments_FLD, not an _FTD id like the other
        // detail views; its first entry must start an intent for Rest's base URL plus the
        // transfer's download path.
        laidOut((RecyclerView) home.findViewById(R.id.rvAttachments_FLD)).getChildAt(0).performClick();
        assertEquals(Rest.getInstance().getBaseUrl() + "download/transfers/tr01/packing-list.pdf",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aTransferWithoutAttachmentsSaysSo() {
        // The second row, TR0002, has no attachments; isShown is true only when the label and all
        // its ancestors are visible, so a hidden parent would fail this check too.
        openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_transfers).getChildAt(1).performClick();
        awaitText(home, R.id.tvName_FTD, "TR0002");
        assertTrue(home.findViewById(R.id.tvEmptyAttachments_FLD).isShown());
        assertEquals("No attachments", text(home, R.id.tvEmptyAttachments_FLD));
    }
}
