package com.briritro.easyerp.presentation.screens.goodsoutnotes;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.inventory.CachedGoodsOutNotesPresenter;
import com.briritro.easyerp.presentation.screens.goodsoutnotes.details.DetailsFragment;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static com.briritro.easyerp.inventory.InventorySources.*;
import static org.junit.Assert.assertEquals;

/** Goods-out notes from the drawer: the list with page 2, a note's details, an unknown note; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOutNotesScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        home = startHome(CachedGoodsOutNotesPresenter.class);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, 1);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("GON0001", text(list.getChildAt(0), R.id.tvId_VLIGON));
        scrollToEnd(list, 26);
    }

    @Test
    public void aNoteShowsItsDetailsWithTheOrganization() {
        openFromDrawer(home, 1).getChildAt(0).performClick();
        waitForText(home, R.id.tvName_FGOND, "GON0001");
        assertEquals("Example Trading Ltd", text(home.findViewById(android.R.id.content), R.id.tvCompanyName_FGOND));
        assertEquals("Acme Ltd", text(home.findViewById(android.R.id.content), R.id.tvSupplierName_FGOND));
        assertEquals(1, list(home, R.id.rvProductList_FGOND).getAdapter().getItemCount());
    }

    @Test
    public void anUnknownNoteShowsTheErrorState() {
        openAndWaitForError(home, DetailsFragment.newBuilder().setId("nope").build());
    }
}
