/*
 * Drives the CRM opportunities screen: each test opens the list from the drawer, then checks what
 * the rows, the details screen or the error holder show against the records that server() holds.
 * The list test ties its row count to the size of the "opportunities" data, so seeding more
 * records does not break it. The detail test pins values of the first record, including its
 * attachment link. The last test edits the data after the list has rendered, so the details
 * request asks for a record that is no longer there.
 */
package com.briritro.easyerp.presentation.screens.crm.opportunities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The opportunities list as the drawer opens it, and an opportunity's details. */
public class OpportunityListFragmentTest extends StandIn {

    private RecyclerView open() {
        return open(DrawerMenuTitles.CRM, R.string.drawer_crm_opportunities);
    }

    @Test
    public void listsOpportunities() {
        RecyclerView list = open();
        // The row count is compared with the size of the data rather than with a constant, so it
        // follows whatever the records hold.
        assertEquals(server().data("opportunities").size(), list.getAdapter().getItemCount());
        assertEquals("Office chairs", text(list.getChildAt(0), R.id.tvOpportunityName_VLIO));
        assertEquals("Last edited 01 Mar, 2017 by admin", text(list.getChildAt(0), R.id.tvEditedBy_VLIO));
    }

    @Test
    public void aTappedOpportunityShowsItsDetailsAndOpensItsAttachment() {
        open().getChildAt(0).performClick();
        awaitText(home, R.id.tvNameOpportunity_FOD, "Office chairs");
        assertEquals("New", text(home, R.id.etCurrentStatus_FOD));
        assertEquals("Acme Ltd", text(home, R.id.etCompanyName_FOD));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvContacts_FOD)).getAdapter().getItemCount());
        assertEquals("USA", text(home, R.id.tvContactCountry_VLIC));
        assertEquals("Buyer", text(home, R.id.tvContactJobPosition_VLIC));
        // The history list goes through laidOut before getChildAt, because a RecyclerView has no
        // child views until it has been laid out.
        assertEquals("New", text(laidOut((RecyclerView) home.findViewById(R.id.rvHistory)).getChildAt(0), R.id.tvMessage_LILH));
        laidOut((RecyclerView) home.findViewById(R.id.rvAttachments_FOD)).getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The expected link starts with Rest's base URL, so the check holds whatever host the
        // client points at.
        assertEquals(Rest.getInstance().getBaseUrl() + "download/opportunity-0.pdf", opened.getDataString());
    }

    @Test
    public void anOpportunityGoneSinceTheListShowedItShowsTheErrorState() {
        RecyclerView list = open();
        // The record is removed only after open() has returned, so the row is still on screen
        // while the details load meets a record that is gone.
        server().data("opportunities").remove(0);
        list.getChildAt(0).performClick();
        View details = home.findViewById(R.id.flContainerMain_AH);
        // The null check comes first because findViewById returns null until the error holder
        // exists in the container.
        idleUntil(() -> details.findViewById(R.id.llHolderError) != null
                && details.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.error_unknown), text(details, R.id.tvHolderMessage));
    }
}
