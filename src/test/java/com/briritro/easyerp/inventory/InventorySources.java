package com.briritro.easyerp.inventory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

/**
 * Test support for the inventory screens: starts the stand-in, logs in and opens home; drops a
 * Cached*Presenter's shared instance, which keeps the services of the stand-in it was made with
 * (each test starts one on a new port); opens drawer entries and reads lists.
 */
public final class InventorySources {

    private InventorySources() {
    }

    public static HomeActivity_ startHome(Class<?> cachedSource) {
        StandIn.start();
        try {
            java.lang.reflect.Field instance = cachedSource.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return StandIn.home();
    }

    /** Opens the inventory drawer entry at index and waits for its first rows. */
    public static RecyclerView openFromDrawer(HomeActivity_ home, int index) {
        home.onItemSelected(DrawerMenuTitles.INVENTORY, index);
        StandIn.idleUntil(() -> home.findViewById(R.id.listRecycler) != null
                && ((RecyclerView) home.findViewById(R.id.listRecycler)).getAdapter().getItemCount() > 0);
        return list(home, R.id.listRecycler);
    }

    /** The list, laid out so that its rows exist as children. */
    public static RecyclerView list(HomeActivity_ home, int id) {
        RecyclerView list = (RecyclerView) home.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 4000, 4000);
        return list;
    }

    /** Scrolls the list to its last row and waits until it holds count rows. */
    public static void scrollToEnd(RecyclerView list, int count) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == count);
    }

    /** Waits until the view of id shows text. */
    public static void waitForText(HomeActivity_ home, int id, String text) {
        StandIn.idleUntil(() -> home.findViewById(id) != null && text.equals(text(home, id)));
    }

    /** Opens a details screen and waits for its error state. */
    public static void openAndWaitForError(HomeActivity_ home, com.briritro.easyerp.presentation.base.BaseFragment details) {
        home.replaceFragment(details);
        StandIn.idleUntil(() -> details.getView() != null
                && details.getView().findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }

    private static String text(HomeActivity_ home, int id) {
        return StandIn.text(home.findViewById(android.R.id.content), id);
    }
}
