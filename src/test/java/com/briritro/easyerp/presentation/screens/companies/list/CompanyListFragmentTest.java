/*
 * Opens CRM companies from the drawer and checks the list against the seed. It narrows the list by
 * a letter and opens Acme's details. There it checks the contacts and deals and the intent each
 * link starts. One test empties the seed first to see the empty state.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;

/** The companies list as the drawer opens it, a letter, and a company's details. */
public class CompanyListFragmentTest extends StandIn {

    private RecyclerView open() {
        return open(DrawerMenuTitles.CRM, R.string.drawer_crm_companies);
    }

    @Test
    public void listsCompaniesAndNarrowsThemToALetter() {
        RecyclerView list = open();
        // Unfiltered, the list holds every seeded company.
        assertEquals(server().data("companies").size(), list.getAdapter().getItemCount());
        // Letters: All, 0-9, A, B, C, ...
        laidOut((RecyclerView) home.findViewById(R.id.rvAlphabet_VA)).getChildAt(4).performClick();
        // Index 4 is C (All at 0, 0-9 at 1, A at 2, B at 3). Only Cobalt Systems starts with C, so
        // the list shrinks to one row.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Cobalt Systems", text(laidOut(list).getChildAt(0), R.id.tvCompanyName_VLIC));
    }

    @Test
    public void aTappedCompanyShowsItsDetailsWithContactsAndDealsAndItsLinksOpenEachItsOwnAction() {
        open().getChildAt(0).performClick();
        awaitText(home, R.id.tvCompanyName_FCD, "Acme Ltd");
        assertEquals("info@acme.example", text(home, R.id.tvEmail_FPD));
        int contacts = 0;
        // Counts seeded persons whose company is c1, the id the test takes as Acme's, so the
        // contacts list is checked against the seed itself.
        for (com.google.gson.JsonElement person : server().data("persons")) {
            contacts += "c1".equals(person.getAsJsonObject().get("company").getAsString()) ? 1 : 0;
        }
        assertEquals(contacts, ((RecyclerView) home.findViewById(R.id.rvContacts_FCD)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvLeadsAndOpportunities_FCD)).getAdapter().getItemCount());
        StringBuilder opened = new StringBuilder();
        // Each link is tapped in turn and its intent taken at once, so every tap must start
        // exactly one activity.
        for (int link : new int[]{R.id.ivCompanyFb_FCD, R.id.ivCompanyLinkedIn_FCD, R.id.ivCompanyEmail_FCD, R.id.etPhone_FCD, R.id.etMobile_FCD}) {
            home.findViewById(link).performClick();
            Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
            // substring(22) drops the 22-character prefix android.intent.action., e.g.
            // android.intent.action.DIAL becomes DIAL.
            opened.append(intent.getAction().substring(22)).append(' ').append(intent.getDataString()).append(';');
        }
        assertEquals("VIEW https://facebook.example/0;VIEW https://linkedin.example/0;SENDTO mailto:info@acme.example;"
                + "DIAL tel:+1 555 0100;DIAL tel:+1 555 0200;", opened.toString());
    }

    @Test
    public void noCompaniesShowsTheEmptyState() {
        // Emptied before opening, so the first load returns nothing. openFromDrawer then ends on
        // the error holder, which here shows the empty-list message.
        emptySeed("companies");
        open();
        assertEquals(home.getString(R.string.list_is_empty), text(home, R.id.tvHolderMessage));
    }
}
