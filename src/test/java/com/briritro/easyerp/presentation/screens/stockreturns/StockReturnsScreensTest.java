package com.briritro.easyerp.presentation.screens.stockreturns;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.inventory.CachedStockReturnsPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.stockreturns.details.StockReturnDetailsScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static com.briritro.easyerp.inventory.InventorySources.*;
import static org.junit.Assert.assertEquals;

/** Stock returns from the drawer: the list with page 2 (its answer has no total), a return's details, an unknown one. */
@RunWith(RobolectricTestRunner.class)
public class StockReturnsScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        home = startHome(CachedStockReturnsPresenter.class);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, 3);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("SR0001", text(list.getChildAt(0), R.id.tvName_VLIST));
        assertEquals("Received 13 May, 2024 at 12:28 by jsmith", text(list.getChildAt(0), R.id.tvReceivedByDate_VLIST));
        scrollToEnd(list, 28);
    }

    @Test
    public void aReturnShowsItsDetailsWithTheOrganization() {
        openFromDrawer(home, 3).getChildAt(0).performClick();
        waitForText(home, R.id.tvName_FSRD, "SR0001");
        assertEquals("Example Trading Ltd", text(home.findViewById(android.R.id.content), R.id.tvCompanyName_FSRD));
        assertEquals("jsmith", text(home.findViewById(android.R.id.content), R.id.etReceivedBy_FSRD));
        assertEquals(1, list(home, R.id.rvProductList_FSRD).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownReturnShowsTheErrorState() {
        openAndWaitForError(home, StockReturnDetailsScreen.newInstance().withId("nope").build());
    }
}
