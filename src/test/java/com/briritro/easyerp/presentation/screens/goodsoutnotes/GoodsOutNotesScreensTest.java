/*
 * Covers the inventory goods-out notes screens: the paged list and a note's details. Both tests
 * open the drawer from the activity that setUp builds, passing it to openFromDrawer rather than
 * using open.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.inventory.CachedGoodsOutNotesPresenter;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Goods-out notes from the drawer: the list with page 2, a note's details. */
public class GoodsOutNotesScreensTest extends StandIn {

    @Before
    public void setUp() {
        // home is replaced before each test with one built from CachedGoodsOutNotesPresenter, and
        // both tests open the drawer from it.
        home = home(CachedGoodsOutNotesPresenter.class);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_goods_out_notes);
        // The first page holds 25 notes.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("GON0001", text(list.getChildAt(0), R.id.tvId_VLIGON));
        // 26 is one more than the first page's 25.
        scrollToEnd(list, 26);
    }

    @Test
    public void aNoteShowsItsDetailsWithTheOrganization() {
        openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_goods_out_notes).getChildAt(0).performClick();
        awaitText(home, R.id.tvName_FGOND, "GON0001");
        assertEquals("Example Trading Ltd", text(home, R.id.tvCompanyName_FGOND));
        assertEquals("Acme Ltd", text(home, R.id.tvSupplierName_FGOND));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvProductList_FGOND)).getAdapter().getItemCount());
    }
}
