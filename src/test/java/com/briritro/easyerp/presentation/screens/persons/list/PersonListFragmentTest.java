/*
 * Checks the persons list from the CRM drawer: narrowing it to one letter, loading the next page
 * on scroll, and a tapped person's details with company, opportunities and a Skype link. The
 * private open() fixes the drawer entry for all three tests.
 */
package com.briritro.easyerp.presentation.screens.persons.list;

import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The persons list as the drawer opens it, a letter, and a person's details. */
public class PersonListFragmentTest extends StandIn {

    private RecyclerView open() {
        return open(DrawerMenuTitles.CRM, R.string.drawer_crm_persons);
    }

    @Test
    public void listsPersonsAndNarrowsThemToALetter() {
        RecyclerView list = open();
        assertEquals(20, list.getAdapter().getItemCount());
        // Letters: All, 0-9, A, B, ...
        laidOut((RecyclerView) home.findViewById(R.id.rvAlphabet_VA)).getChildAt(3).performClick();
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Boris Brown", text(laidOut(list).getChildAt(0), R.id.tvPersonName_VLIP));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        RecyclerView list = open();
        // Scrolls until the list holds every seeded person; position 20, the first row past the
        // 20-row first page, must then show the expected name.
        scrollToEnd(list, server().data("persons").size());
        assertEquals("Uma Irwin", text(laidOut(list).findViewHolderForAdapterPosition(20).itemView, R.id.tvPersonName_VLIP));
    }

    @Test
    public void aTappedPersonShowsTheDetailsWithCompanyAndOpportunities() {
        open().getChildAt(0).performClick();
        awaitText(home, R.id.tvPersonName_FPD, "Anna Miller");
        assertEquals("anna@example.com", text(home, R.id.etEmail_FPD));
        assertEquals("Acme Ltd", text(home, R.id.etCompanyName_FPD));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvLeadsAndOpportunities_FPD)).getAdapter().getItemCount());
        // The Skype icon must start an intent whose data uses the skype: scheme followed by the
        // person's Skype name.
        home.findViewById(R.id.ivSkype_FPD).performClick();
        assertEquals("skype:anna", shadowOf(home).getNextStartedActivity().getDataString());
    }
}
