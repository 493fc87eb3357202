package com.briritro.easyerp.presentation.screens.transfers;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.inventory.CachedTransfersPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.transfers.details.TransferDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static com.briritro.easyerp.inventory.InventorySources.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Transfers from the drawer: the list with page 2, a transfer's details and attachment, an unknown one; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransfersScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        home = startHome(CachedTransfersPresenter.class);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, 4);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("TR0001", text(list.getChildAt(0), R.id.tvTransferName_VLIT));
        scrollToEnd(list, 26);
    }

    @Test
    public void aTransferShowsItsDetailsAndOpensItsAttachment() {
        openFromDrawer(home, 4).getChildAt(0).performClick();
        waitForText(home, R.id.tvName_FTD, "TR0001");
        assertEquals("North Depot", text(home.findViewById(android.R.id.content), R.id.tvWarehouseTo_FTD));
        assertEquals("Example Trading Ltd", text(home.findViewById(android.R.id.content), R.id.tvCompanyName_FTD));
        assertEquals(1, list(home, R.id.rvProductList_FTD).getAdapter().getItemCount());
        list(home, R.id.rvAttachments_FLD).getChildAt(0).performClick();
        assertEquals(Rest.getInstance().getBaseUrl() + "download/transfers/tr01/packing-list.pdf",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void anUnknownTransferShowsTheErrorState() {
        openAndWaitForError(home, TransferDetailsFragment.newBuilder().withId("nope").build());
    }
}
