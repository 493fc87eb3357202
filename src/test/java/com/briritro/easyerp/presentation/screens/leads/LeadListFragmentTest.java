/*
 * Drives the leads list through the home screen: each test opens home for a logged-in user, opens
 * the leads entry under the CRM drawer section, and then works on the RecyclerView that
 * openFromDrawer returns. The new home is stored in the inherited home field, which list() and
 * error() read, so those two must only be called after open has run. The tests cover paging, a
 * value picked from the toolbar's filter submenu, opening a lead's details and going back, an
 * empty seed, and a stopped server followed by a retry.
 */
package com.briritro.easyerp.presentation.screens.leads;

import android.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SubMenu;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leads list, as home opens it from the drawer. */
public class LeadListFragmentTest extends StandIn {

    /**
     * Logs a user in with logIn and opens the list for them; use the UserInfo overload when the
     * test must change the server between logging in and opening.
     */
    private RecyclerView open() {
        return open(logIn());
    }

    /**
     * Replaces home with a new screen for this user, so a home reference taken earlier in the test
     * no longer points at the shown screen.
     */
    private RecyclerView open(UserInfo user) {
        home = home(user);
        return openFromDrawer(home, DrawerMenuTitles.CRM, R.string.drawer_crm_leads);
    }

    /**
     * Looks the list up again on every call instead of keeping a reference, so the idleUntil
     * predicates below read the list as it is after a reload.
     */
    private RecyclerView list() {
        return (RecyclerView) home.findViewById(R.id.listRecycler);
    }

    private View error() {
        return home.findViewById(R.id.llHolderError);
    }

    @Test
    public void showsFirstPageThenLoadsSecondOnScroll() {
        RecyclerView list = open();
        // The first page holds 20 rows; scrollToEnd is then given 21, one more than that page, so
        // scrolling has to fetch a second page.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("Last edited 01 Mar, 2017 by admin", text(list.getChildAt(0), R.id.tvEditedBy_VLIL));
        scrollToEnd(list, 21);
    }

    @Test
    public void aFilterNarrowsTheList() {
        open();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        idleUntil(() -> toolbar.getMenu().findItem(R.id.menuFilters).isVisible());
        SubMenu filters = toolbar.getMenu().findItem(R.id.menuFilters).getSubMenu();
        assertEquals("Stage", filters.getItem(0).getTitle().toString());
        // Triggers the first filter, Stage, by its item id 0; the dialog it shows is found in the
        // fragment manager under the LeadListFragment class name, and the next line waits until
        // that tag resolves.
        filters.performIdentifierAction(0, 0);
        idleUntil(() -> home.getFragmentManager().findFragmentByTag(LeadListFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag(LeadListFragment.class.getName());
        RecyclerView values = (RecyclerView) dialog.getDialog().findViewById(R.id.rvList_DF);
        // laidOut is applied first so that a view holder exists for position 0, since
        // findViewHolderForAdapterPosition gives null for a list that has not been laid out; the
        // first value is ticked and the positive button applies it.
        laidOut(values).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbItem).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // With that value chosen, the seed leaves 6 matching leads, down from 20 on the unfiltered
        // first page.
        idleUntil(() -> list().getAdapter().getItemCount() == 6);
        assertEquals("Acme deal", text(laidOut(list()).getChildAt(0), R.id.tvLeadName_LIL));
    }

    @Test
    public void aLeadOpensItsDetails() {
        open().getChildAt(0).performClick();
        awaitText(home, R.id.tvNameLead_FLD, "Acme deal");
        assertEquals("Anna", text(home, R.id.tvFirstName_FLD));

        // After back, the test expects the secondary container to be shown again and no back-stack
        // entries left.
        home.onBackPressed();
        idleUntil(() -> true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.flContainerSecondary_AH).getVisibility());
        assertEquals(0, home.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void emptyResultShowsEmptyState() {
        // The seed is emptied before open, so the very first load already finds no leads.
        emptySeed("leads");
        open();
        assertEquals(home.getString(R.string.list_is_empty), text(home, R.id.tvHolderMessage));
    }

    @Test
    public void serverErrorShowsErrorStateAndRetryReloads() {
        UserInfo user = logIn();
        // The server is stopped after logIn but before open, so the first load fails; the user is
        // passed to open(user) because logging in is done while the server still runs.
        server().stop();
        open(user);
        assertEquals(View.VISIBLE, error().getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnHolderTry).getVisibility());
        // start and a second logIn bring the server back before the retry; the retry must then
        // load the 20-row first page and hide the error holder.
        start();
        logIn();
        home.findViewById(R.id.btnHolderTry).performClick();
        idleUntil(() -> list().getAdapter().getItemCount() == 20);
        assertTrue(error().getVisibility() != View.VISIBLE);
    }
}
