/*
 * Covers the inventory products screens: the paged list, a product's details with stock per
 * warehouse and images, the gallery that an image opens, and switching to another variant from the
 * history list. setUp builds home with CachedProductPresenter, and every open goes through
 * openFromDrawer with that activity. One test edits the stock data before opening, to reach the
 * empty-stock state.
 */
package com.briritro.easyerp.presentation.screens.inventory.products;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.gallery.GalleryActivity_;
import com.briritro.easyerp.inventory.CachedProductPresenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Products list (as the drawer opens it), a product's details, another variant, the gallery. */
public class ProductsScreensTest extends StandIn {

    @Before
    public void setUp() {
        // home is replaced before each test, so each one opens its own activity built with
        // CachedProductPresenter.
        home = home(CachedProductPresenter.class);
    }

    private RecyclerView open() {
        return openFromDrawer(home, DrawerMenuTitles.INVENTORY, R.string.drawer_inventory_products);
    }

    private RecyclerView list(int id) {
        return laidOut((RecyclerView) home.findViewById(id));
    }

    private void openDetails(int position, String variantName) {
        open().getChildAt(position).performClick();
        awaitText(home, R.id.tvProductName_FPD, variantName);
    }

    @Test
    public void listShowsFirstPageThenSecondOnScroll() {
        RecyclerView list = open();
        // The first page holds 25 products.
        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("Anorak", text(list.getChildAt(0), R.id.tvProductName_VLIIP));
        // 26 is one more than the first page's 25.
        scrollToEnd(list, 26);
    }

    @Test
    public void detailsShowStockPerWarehouseAnImageOpensTheGalleryAndAnotherVariantLoadsItsOwn() {
        openDetails(2, "Canvas Bag Black/S");
        assertEquals("SKU-003-1", text(home, R.id.etSKU_FPD));
        assertEquals("12.8", text(home, R.id.etPrice5_FPD));
        // This variant has stock in three warehouses.
        assertEquals(3, list(R.id.rvStockInventory_FPD).getAdapter().getItemCount());
        list(R.id.rvImages_FPD).getChildAt(1).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity_.class.getName(), started.getComponent().getClassName());
        // The gallery is built from the intent that the image tap started, so it receives the list
        // of images and the tapped position.
        GalleryActivity_ gallery = Robolectric.buildActivity(GalleryActivity_.class, started).setup().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.vpGallery_AG);
        assertEquals(3, pager.getAdapter().getCount());
        // The second image (index 1) was tapped, so the gallery opens on page 1.
        assertEquals(1, pager.getCurrentItem());
        // By default ViewPager keeps one page on each side of the current one, so pages 0 to 2 all
        // exist. Three distinct colours mean all three images have loaded.
        idleUntil(() -> colours(pager).size() == 3);

        // The third history row is another variant, which loads its own stock: a single warehouse.
        list(R.id.rvHistory).getChildAt(2).performClick();
        awaitText(home, R.id.tvProductName_FPD, "Canvas Bag Green/M");
        assertEquals(1, list(R.id.rvStockInventory_FPD).getAdapter().getItemCount());
    }

    @Test
    public void variantWithNoStockShowsTheEmptyStockText() {
        // The iterator's remove is used because removing from the array inside a for-each loop
        // would throw ConcurrentModificationException. All stock for variant p01v1 is removed
        // before the details open.
        for (java.util.Iterator<com.google.gson.JsonElement> stock = server().data("stock").iterator(); stock.hasNext(); ) {
            if (stock.next().getAsJsonObject().get("variant").getAsString().equals("p01v1")) {
                stock.remove();
            }
        }
        openDetails(0, "Anorak Red/S");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tvEmptyStockInventory_FPD).getVisibility());
        // With no stock the header is hidden (GONE) and the empty text is shown instead.
        assertEquals(View.GONE, home.findViewById(R.id.llStockInventoryHeader_FPD).getVisibility());
    }

    /** The colours of the images the gallery's pages show. */
    private static java.util.Set<Integer> colours(ViewPager pager) {
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            Drawable image = ((ImageView) pager.getChildAt(i).findViewById(R.id.ivFullscreenImage_VGI)).getDrawable();
            // Only BitmapDrawable images count, so drawables that are not bitmaps are left out
            // until the real images arrive.
            if (image instanceof BitmapDrawable) {
                // The top-left pixel stands for each image's colour, so different images give
                // different set entries.
                colours.add(((BitmapDrawable) image).getBitmap().getPixel(0, 0));
            }
        }
        return colours;
    }
}
