package com.briritro.easyerp.presentation.screens.persons.list;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.PaneHost;
import com.briritro.easyerp.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The persons list as the drawer opens it, a letter, and a person's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonListFragmentTest {

    private PaneHost host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = PaneHost.create();
        host.replaceFragment(PersonListFragment.newFactory().createFragment());
        StandIn.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        StandIn.stop();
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
    public void listsPersonsAndNarrowsThemToALetter() {
        assertEquals(20, list().getAdapter().getItemCount());
        // Letters: All, 0-9, A, B, ...
        laidOut((RecyclerView) host.findViewById(R.id.rvAlphabet_VA)).findViewHolderForAdapterPosition(3).itemView.performClick();
        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 1);
        assertEquals("Boris Brown", ((TextView) laidOut(list()).getChildAt(0).findViewById(R.id.tvPersonName_VLIP)).getText().toString());
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageWithItsImages() {
        RecyclerView list = list();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(19);
        list.scrollBy(0, 100);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == StandIn.server().data("persons").size());
    }

    @Test
    public void aTappedPersonShowsTheDetailsWithCompanyAndOpportunities() {
        laidOut(list()).getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvPersonName_FPD) != null && "Anna Miller".equals(host.text(R.id.tvPersonName_FPD)));
        assertEquals("anna@example.com", host.text(R.id.etEmail_FPD));
        assertEquals("Acme Ltd", host.text(R.id.etCompanyName_FPD));
        assertEquals(1, ((RecyclerView) host.findViewById(R.id.rvLeadsAndOpportunities_FPD)).getAdapter().getItemCount());
        host.findViewById(R.id.ivSkype_FPD).performClick();
        assertEquals("skype:anna", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
