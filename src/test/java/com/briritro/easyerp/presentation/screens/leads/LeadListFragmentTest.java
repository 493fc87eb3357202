package com.briritro.easyerp.presentation.screens.leads;

import android.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leads list, as home opens it from the drawer, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeadListFragmentTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView open() {
        return open(StandIn.logIn());
    }

    private RecyclerView open(UserInfo user) {
        home = StandIn.home(user);
        StandIn.openDrawerRow(home, DrawerMenuTitles.CRM, R.string.drawer_crm_leads);
        StandIn.idleUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0
                || error() != null && error().getVisibility() == View.VISIBLE);
        return list();
    }

    private View screen(int id) {
        android.app.Fragment leads = home.getFragmentManager().findFragmentById(R.id.flContainerSecondary_AH);
        return leads instanceof LeadListFragment && leads.getView() != null ? leads.getView().findViewById(id) : null;
    }

    private RecyclerView list() {
        return (RecyclerView) screen(R.id.listRecycler);
    }

    private View error() {
        return screen(R.id.llHolderError);
    }

    private String rowName(int position) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return ((TextView) row.itemView.findViewById(R.id.tvLeadName_LIL)).getText().toString();
    }

    private void layout() {
        list().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list().layout(0, 0, 480, 800);
    }

    @Test
    public void showsFirstPageThenLoadsSecondOnScroll() {
        RecyclerView list = open();
        assertEquals(20, list.getAdapter().getItemCount());
        layout();
        list.scrollToPosition(19);
        list.scrollBy(0, 100);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 21);
    }

    @Test
    public void aFilterNarrowsTheList() {
        open();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar);
        StandIn.idleUntil(() -> toolbar.getMenu().findItem(R.id.menuFilters).isVisible());
        SubMenu filters = toolbar.getMenu().findItem(R.id.menuFilters).getSubMenu();
        assertEquals("Stage", filters.getItem(0).getTitle().toString());
        filters.performIdentifierAction(0, 0);
        StandIn.idleUntil(() -> home.getFragmentManager().findFragmentByTag(LeadListFragment.class.getName()) != null);
        DialogFragment dialog = (DialogFragment) home.getFragmentManager().findFragmentByTag(LeadListFragment.class.getName());
        RecyclerView values = (RecyclerView) dialog.getDialog().findViewById(R.id.rvList_DF);
        values.measure(0, 0);
        values.layout(0, 0, 480, 800);
        values.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cbItem).performClick();
        ((AlertDialog) dialog.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 6);
        layout();
        assertEquals("Acme deal", rowName(0));
    }

    @Test
    public void aLeadOpensItsDetails() {
        open();
        layout();
        list().findViewHolderForAdapterPosition(0).itemView.performClick();
        StandIn.idleUntil(() -> home.findViewById(R.id.tvNameLead_FLD) != null
                && "Acme deal".equals(((TextView) home.findViewById(R.id.tvNameLead_FLD)).getText().toString()));
        assertEquals("Anna", ((TextView) home.findViewById(R.id.tvFirstName_FLD)).getText().toString());

        home.onBackPressed();
        StandIn.idleUntil(() -> true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.flContainerSecondary_AH).getVisibility());
        assertEquals(0, home.getFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void emptyResultShowsEmptyState() {
        while (StandIn.server().data("leads").size() > 0) {
            StandIn.server().data("leads").remove(0);
        }
        open();
        assertEquals(View.VISIBLE, error().getVisibility());
        assertEquals(home.getString(R.string.list_is_empty),
                ((TextView) home.findViewById(R.id.tvHolderMessage)).getText().toString());
    }

    @Test
    public void serverErrorShowsErrorStateAndRetryReloads() {
        UserInfo user = StandIn.logIn();
        StandIn.server().stop();
        open(user);
        assertEquals(View.VISIBLE, error().getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnHolderTry).getVisibility());
        StandIn.start();
        StandIn.logIn();
        home.findViewById(R.id.btnHolderTry).performClick();
        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 20);
        assertTrue(error().getVisibility() != View.VISIBLE);
    }
}
