package com.briritro.easyerp.presentation.screens.companies.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.PaneHost;
import com.briritro.easyerp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The companies list as the drawer opens it, a letter, and a company's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListFragmentTest {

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

    private void open() {
        host.replaceFragment(CompanyListFragment.builder().build());
        StandIn.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0
                || host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
    }

    private RecyclerView list() {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }

    private static RecyclerView laidOut(RecyclerView view) {
        view.measure(0, 0);
        view.layout(0, 0, 4000, 4000);
        return view;
    }

    @Test
    public void listsCompaniesAndNarrowsThemToALetter() {
        open();
        assertEquals(StandIn.server().data("companies").size(), list().getAdapter().getItemCount());
        // Letters: All, 0-9, A, B, C, ...
        laidOut((RecyclerView) host.findViewById(R.id.rvAlphabet_VA)).findViewHolderForAdapterPosition(4).itemView.performClick();
        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Cobalt Systems", ((TextView) laidOut(list()).getChildAt(0).findViewById(R.id.tvCompanyName_VLIC)).getText().toString());
    }

    @Test
    public void aTappedCompanyShowsItsDetailsWithContactsAndDeals() {
        open();
        laidOut(list()).getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvCompanyName_FCD) != null && "Acme Ltd".equals(host.text(R.id.tvCompanyName_FCD)));
        assertEquals("info@acme.example", host.text(R.id.tvEmail_FPD));
        int contacts = 0;
        for (com.google.gson.JsonElement person : StandIn.server().data("persons")) {
            contacts += "c1".equals(person.getAsJsonObject().get("company").getAsString()) ? 1 : 0;
        }
        assertEquals(contacts, ((RecyclerView) host.findViewById(R.id.rvContacts_FCD)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) host.findViewById(R.id.rvLeadsAndOpportunities_FCD)).getAdapter().getItemCount());
    }

    @Test
    public void aCompanysLinksOpenEachItsOwnAction() {
        open();
        laidOut(list()).getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvCompanyName_FCD) != null && "Acme Ltd".equals(host.text(R.id.tvCompanyName_FCD)));
        StringBuilder opened = new StringBuilder();
        for (int link : new int[]{R.id.ivCompanyFb_FCD, R.id.ivCompanyLinkedIn_FCD, R.id.ivCompanyEmail_FCD, R.id.etPhone_FCD, R.id.etMobile_FCD}) {
            host.findViewById(link).performClick();
            Intent intent = Shadows.shadowOf(host).getNextStartedActivity();
            opened.append(intent.getAction().substring(22)).append(' ').append(intent.getDataString()).append(';');
        }
        assertEquals("VIEW https://facebook.example/0;VIEW https://linkedin.example/0;SENDTO mailto:info@acme.example;"
                + "DIAL tel:+1 555 0100;DIAL tel:+1 555 0200;", opened.toString());
    }

    @Test
    public void noCompaniesShowsTheEmptyState() {
        while (StandIn.server().data("companies").size() > 0) {
            StandIn.server().data("companies").remove(0);
        }
        open();
        assertEquals(host.getString(R.string.list_is_empty), host.text(R.id.tvHolderMessage));
    }
}
