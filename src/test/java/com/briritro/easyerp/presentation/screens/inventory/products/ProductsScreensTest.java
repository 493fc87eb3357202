package com.briritro.easyerp.presentation.screens.inventory.products;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.inventory.InventorySources;
import com.briritro.easyerp.presentation.screens.gallery.GalleryActivity_;
import com.briritro.easyerp.inventory.CachedProductPresenter;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Products list (as the drawer opens it), a product's details, another variant, the gallery; against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProductsScreensTest {

    private HomeActivity_ host;

    @Before
    public void setUp() {
        host = InventorySources.startHome(CachedProductPresenter.class);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView list(int id) {
        return InventorySources.list(host, id);
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    /** Opens the list and the details of the product at position (on the first page). */
    private void openDetails(int position, String variantName) {
        InventorySources.openFromDrawer(host, 0).getChildAt(position).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvProductName_FPD) != null && variantName.equals(text(R.id.tvProductName_FPD)));
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = InventorySources.openFromDrawer(host, 0);
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Anorak", StandIn.text(list.getChildAt(0), R.id.tvProductName_VLIIP));
        InventorySources.scrollToEnd(list, 26);
    }

    @Test
    public void detailsShowStockPerWarehouseAndAnotherVariantLoadsItsOwn() {
        openDetails(2, "Canvas Bag Black/S");
        assertEquals("SKU-003-1", text(R.id.etSKU_FPD));
        assertEquals(3, list(R.id.rvStockInventory_FPD).getAdapter().getItemCount());
        list(R.id.rvHistory).getChildAt(2).performClick();
        StandIn.idleUntil(() -> "Canvas Bag Green/M".equals(text(R.id.tvProductName_FPD)));
        assertEquals(1, list(R.id.rvStockInventory_FPD).getAdapter().getItemCount());
    }

    @Test
    public void variantWithNoStockShowsTheEmptyStockText() {
        for (java.util.Iterator<com.google.gson.JsonElement> stock = StandIn.server().data("stock").iterator(); stock.hasNext(); ) {
            if (stock.next().getAsJsonObject().get("variant").getAsString().equals("p01v1")) {
                stock.remove();
            }
        }
        openDetails(0, "Anorak Red/S");
        assertEquals(View.VISIBLE, host.findViewById(R.id.tvEmptyStockInventory_FPD).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.llStockInventoryHeader_FPD).getVisibility());
    }

    @Test
    public void productImageOpensTheGallery() {
        openDetails(2, "Canvas Bag Black/S");
        list(R.id.rvImages_FPD).getChildAt(1).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(GalleryActivity_.class.getName(), started.getComponent().getClassName());
        GalleryActivity_ gallery = Robolectric.buildActivity(GalleryActivity_.class, started).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.vpGallery_AG);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
