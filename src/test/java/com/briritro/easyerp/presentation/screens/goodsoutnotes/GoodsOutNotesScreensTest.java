package com.briritro.easyerp.presentation.screens.goodsoutnotes;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.inventory.InventorySources;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.inventory.CachedGoodsOutNotesPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;

/** Goods-out notes from the drawer: the list with page 2, a note's details; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOutNotesScreensTest {

    @Rule
    public final TestRule standIn = StandIn.running();

    private HomeActivity_ home;

    @Before
    public void setUp() {
        home = InventorySources.home(CachedGoodsOutNotesPresenter.class);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = StandIn.openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_goods_out_notes);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("GON0001", text(list.getChildAt(0), R.id.tvId_VLIGON));
        StandIn.scrollToEnd(list, 26);
    }

    @Test
    public void aNoteShowsItsDetailsWithTheOrganization() {
        StandIn.openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_goods_out_notes).getChildAt(0).performClick();
        StandIn.awaitText(home, R.id.tvName_FGOND, "GON0001");
        assertEquals("Example Trading Ltd", text(home, R.id.tvCompanyName_FGOND));
        assertEquals("Acme Ltd", text(home, R.id.tvSupplierName_FGOND));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvProductList_FGOND)).getAdapter().getItemCount());
    }
}
