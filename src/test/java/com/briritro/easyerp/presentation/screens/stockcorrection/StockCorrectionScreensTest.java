package com.briritro.easyerp.presentation.screens.stockcorrection;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.inventory.CachedStockCorrectionPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.stockcorrection.details.StockCorrectionDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static com.briritro.easyerp.inventory.InventorySources.*;
import static org.junit.Assert.assertEquals;

/** Stock corrections from the drawer: the list with page 2, a correction's details, an unknown one; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StockCorrectionScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        home = startHome(CachedStockCorrectionPresenter.class);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, 2);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Damaged in storage", text(list.getChildAt(0), R.id.tvReason_VLISC));
        assertEquals("Created 07 Mar, 2024 at 10:14 by admin", text(list.getChildAt(0), R.id.tvCreatedDate_VLISC));
        scrollToEnd(list, 28);
    }

    @Test
    public void aCorrectionShowsItsDetails() {
        openFromDrawer(home, 2).getChildAt(0).performClick();
        waitForText(home, R.id.tvDescription_FSCD, "Damaged in storage");
        assertEquals("admin", text(home.findViewById(android.R.id.content), R.id.etAdjustedBy_FSCD));
        assertEquals(1, list(home, R.id.rvProducts_FSCD).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownCorrectionShowsTheErrorState() {
        openAndWaitForError(home, StockCorrectionDetailsFragment.newInstance().withId("nope").build());
    }
}
