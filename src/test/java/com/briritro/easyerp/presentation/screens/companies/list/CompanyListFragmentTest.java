package com.briritro.easyerp.presentation.screens.companies.list;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;

/** The companies list as the drawer opens it, a letter, and a company's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CompanyListFragmentTest {

    @Rule
    public final TestRule standIn = StandIn.running();

    private HomeActivity_ home;

    private RecyclerView open() {
        home = StandIn.home();
        return StandIn.openFromDrawer(home, DrawerMenuTitles.CRM, R.string.drawer_crm_companies);
    }

    @Test
    public void listsCompaniesAndNarrowsThemToALetter() {
        RecyclerView list = open();
        assertEquals(StandIn.server().data("companies").size(), list.getAdapter().getItemCount());
        // Letters: All, 0-9, A, B, C, ...
        StandIn.laidOut((RecyclerView) home.findViewById(R.id.rvAlphabet_VA)).getChildAt(4).performClick();
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Cobalt Systems", text(StandIn.laidOut(list).getChildAt(0), R.id.tvCompanyName_VLIC));
    }

    @Test
    public void aTappedCompanyShowsItsDetailsWithContactsAndDealsAndItsLinksOpenEachItsOwnAction() {
        open().getChildAt(0).performClick();
        StandIn.awaitText(home, R.id.tvCompanyName_FCD, "Acme Ltd");
        assertEquals("info@acme.example", text(home, R.id.tvEmail_FPD));
        int contacts = 0;
        for (com.google.gson.JsonElement person : StandIn.server().data("persons")) {
            contacts += "c1".equals(person.getAsJsonObject().get("company").getAsString()) ? 1 : 0;
        }
        assertEquals(contacts, ((RecyclerView) home.findViewById(R.id.rvContacts_FCD)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvLeadsAndOpportunities_FCD)).getAdapter().getItemCount());
        StringBuilder opened = new StringBuilder();
        for (int link : new int[]{R.id.ivCompanyFb_FCD, R.id.ivCompanyLinkedIn_FCD, R.id.ivCompanyEmail_FCD, R.id.etPhone_FCD, R.id.etMobile_FCD}) {
            home.findViewById(link).performClick();
            Intent intent = Shadows.shadowOf(home).getNextStartedActivity();
            opened.append(intent.getAction().substring(22)).append(' ').append(intent.getDataString()).append(';');
        }
        assertEquals("VIEW https://facebook.example/0;VIEW https://linkedin.example/0;SENDTO mailto:info@acme.example;"
                + "DIAL tel:+1 555 0100;DIAL tel:+1 555 0200;", opened.toString());
    }

    @Test
    public void noCompaniesShowsTheEmptyState() {
        StandIn.emptySeed("companies");
        open();
        assertEquals(home.getString(R.string.list_is_empty), text(home, R.id.tvHolderMessage));
    }
}
