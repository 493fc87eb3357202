/*
 * Opens HR applications from the drawer and checks the list rows against the seeded applicants.
 * Tapping a row shows that applicant's details in home. The first test reads Ivan's fields,
 * attachments, history and LinkedIn link. The second checks the empty-notes row for an applicant
 * seeded without notes.
 */
package com.briritro.easyerp.presentation.screens.applications;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Applications, opened from the drawer, and an applicant's details. */
public class ApplicationsFragmentTest extends StandIn {

    @Test
    public void showsApplicationsAndOpensApplicant() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_applications);
        // Row 0 is the first seeded application. Its item shows name, job, stage and a created
        // line combining date and author.
        assertEquals("Ivan Jones", text(list.getChildAt(0), R.id.tvApplicationName_VLIA));
        assertEquals("Java Developer", text(list.getChildAt(0), R.id.tvAppliedJob_VLIA));
        assertEquals("Contract Signed", text(list.getChildAt(0), R.id.tvStage_VLIA));
        assertEquals("Created 18 Sep, 2026 by admin", text(list.getChildAt(0), R.id.tvCratedBy_VLIA));

        list.getChildAt(0).performClick();
        awaitText(home, R.id.tvApplicationName_FAD, "Ivan Jones");
        assertEquals("Ivan", text(home, R.id.etFirstName_FAD));
        // The salary shows with a dollar sign and a space before the amount.
        assertEquals("$ 3800", text(home, R.id.etExpectedSalary_FAD));
        assertEquals("Frank Green", text(home, R.id.etManager_FAD));
        assertEquals("Toronto", text(home, R.id.etCity_FPD));
        // Ivan has a gender and an id number, so personal information shows.
        assertEquals(View.VISIBLE, home.findViewById(R.id.llContainerPersonalInformation_FAD).getVisibility());
        // One attachment and two history entries, as seeded for Ivan.
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rvAttachments_FAD)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        home.findViewById(R.id.ivLinkedIn_FAD).performClick();
        // The LinkedIn icon starts a view of the applicant's link, read back as the next started
        // activity.
        assertEquals("https://linkedin.example/ivan", shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void applicantWithoutNotesSaysSo() {
        // Row 2 is the third seeded application, Karl Lopez, whose history holds no notes.
        laidOut(open(DrawerMenuTitles.HR, R.string.drawer_hr_applications)).getChildAt(2).performClick();
        awaitText(home, R.id.tvApplicationName_FAD, "Karl Lopez");
        // The history list is laid out so its first child exists; with no notes, that child is the
        // empty-notes row.
        assertEquals("No notes", text(laidOut((RecyclerView) home.findViewById(R.id.rvHistory)).getChildAt(0), R.id.tvEmptyNotes_VLIEN));
    }
}
