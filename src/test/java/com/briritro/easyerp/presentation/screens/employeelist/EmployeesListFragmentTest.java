/*
 * Opens the HR employees list from the drawer and checks its first row, the details that a tapped
 * row opens, and the links from the details screen. A second test narrows the list with the
 * alphabet bar and waits until only one employee matches.
 */
package com.briritro.easyerp.presentation.screens.employeelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Employees, opened from the drawer, and an employee's details. */
public class EmployeesListFragmentTest extends StandIn {

    @Test
    public void showsEmployeesAndOpensDetailsOfTappedOne() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_employees);
        assertEquals("Anna Brown", text(list.getChildAt(0), R.id.tvEmployeeName_VLIE));

        list.getChildAt(0).performClick();
        awaitText(home, R.id.tvFullName_FED, "Anna Brown");
        assertEquals("Java Developer", text(home, R.id.tvJobPosition_FED));
        // Attachments are visible for this record, so it must have at least one attachment.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llAttachments_FED).getVisibility());
        home.findViewById(R.id.ivEmail_FED).performClick();
        // getNextStartedActivity hands back started intents in order, so the mail intent is read
        // before the next tap starts another.
        assertEquals("mailto:anna.brown@mail.example", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.tvLinkedIn_FED).performClick();
        assertEquals("https://linkedin.example/anna", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void letterNarrowsTheList() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_employees);
        // Letters: All, 0-9, A, B, ...
        laidOut((RecyclerView) home.findViewById(R.id.rvAlphabet_VA)).getChildAt(9).performClick();
        // Index 9 is H: All sits at 0, 0-9 at 1 and A at 2. The filter runs asynchronously, so the
        // test waits for a count of exactly one.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Greta Hill", text(laidOut(list).getChildAt(0), R.id.tvEmployeeName_VLIE));
    }
}
