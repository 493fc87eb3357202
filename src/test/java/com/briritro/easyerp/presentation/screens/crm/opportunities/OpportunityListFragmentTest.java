package com.briritro.easyerp.presentation.screens.crm.opportunities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.PaneHost;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The opportunities list as the drawer opens it, and an opportunity's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpportunityListFragmentTest {

    private PaneHost host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = PaneHost.create();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView open() {
        host.replaceFragment(OpportunityListFragment.builder().buildFragment());
        StandIn.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0);
        RecyclerView list = list();
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list;
    }

    @Test
    public void listsOpportunities() {
        RecyclerView list = open();
        assertEquals(StandIn.server().data("opportunities").size(), list.getAdapter().getItemCount());
        assertEquals("Office chairs", ((TextView) list.getChildAt(0).findViewById(R.id.tvOpportunityName_VLIO)).getText().toString());
        assertEquals("Last edited 01 Mar, 2017 by admin", ((TextView) list.getChildAt(0).findViewById(R.id.tvEditedBy_VLIO)).getText().toString());
    }

    @Test
    public void aTappedOpportunityShowsItsDetailsWithItsCompanyAndContact() {
        open().getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvNameOpportunity_FOD) != null && "Office chairs".equals(host.text(R.id.tvNameOpportunity_FOD)));
        assertEquals("New", host.text(R.id.etCurrentStatus_FOD));
        assertEquals("Acme Ltd", host.text(R.id.etCompanyName_FOD));
        assertEquals(1, ((RecyclerView) host.findViewById(R.id.rvContacts_FOD)).getAdapter().getItemCount());
        assertEquals("USA", host.text(R.id.tvContactCountry_VLIC));
        assertEquals("Buyer", host.text(R.id.tvContactJobPosition_VLIC));
        RecyclerView history = (RecyclerView) host.findViewById(R.id.rvHistory);
        history.measure(0, 0);
        history.layout(0, 0, 480, 800);
        assertEquals("New", StandIn.text(history.getChildAt(0), R.id.tvMessage_LILH));
    }

    @Test
    public void anAttachmentDownloadsWithoutTheSession() throws Exception {
        open().getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.rvAttachments_FOD) != null && ((RecyclerView) host.findViewById(R.id.rvAttachments_FOD)).getChildCount() > 0);
        ((RecyclerView) host.findViewById(R.id.rvAttachments_FOD)).getChildAt(0).performClick();
        String link = Shadows.shadowOf(host).getNextStartedActivity().getDataString();
        try (java.util.Scanner file = new java.util.Scanner(new java.net.URL(link).openStream(), "UTF-8")) {
            assertEquals("Attachment offer-0.pdf", file.nextLine());
        }
    }

    @Test
    public void anUnknownOpportunityShowsTheErrorState() {
        host.replaceFragment(OpportunityDetailFragment.newBuilder().withOpportunityId("nope").build());
        StandIn.idleUntil(() -> host.findViewById(R.id.llHolderError) != null && host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list() {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }
}
