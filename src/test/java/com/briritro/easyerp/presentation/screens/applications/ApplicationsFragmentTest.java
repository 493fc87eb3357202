package com.briritro.easyerp.presentation.screens.applications;

import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.hr.HrHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Applications, opened from the drawer, and an applicant's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationsFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void showsApplicationsAndOpensApplicant() {
        HrHome hr = HrHome.open(R.string.drawer_hr_applications);
        hr.listOf(3);
        assertEquals("Ivan Jones", hr.rowText(0, R.id.tvApplicationName_VLIA));
        assertEquals("Java Developer", hr.rowText(0, R.id.tvAppliedJob_VLIA));
        assertEquals("Contract Signed", hr.rowText(0, R.id.tvStage_VLIA));
        assertEquals("Created 18 Sep, 2026 by admin", hr.rowText(0, R.id.tvCratedBy_VLIA));

        hr.tapRow(0);
        assertEquals("Ivan Jones", hr.awaitText(R.id.tvApplicationName_FAD));
        assertEquals("Ivan", hr.text(R.id.etFirstName_FAD));
        assertEquals("$ 3800", hr.text(R.id.etExpectedSalary_FAD));
        assertEquals("Frank Green", hr.text(R.id.etManager_FAD));
        assertEquals("Toronto", hr.text(R.id.etCity_FPD));
        // Ivan has a gender and an id number, so personal information shows.
        assertEquals(View.VISIBLE, hr.home.findViewById(R.id.llContainerPersonalInformation_FAD).getVisibility());
        assertEquals(1, ((android.support.v7.widget.RecyclerView) hr.home.findViewById(R.id.rvAttachments_FAD)).getAdapter().getItemCount());
        assertEquals(2, ((android.support.v7.widget.RecyclerView) hr.home.findViewById(R.id.rvHistory)).getAdapter().getItemCount());
        // The LinkedIn icon opens Ivan's page; the notes-order button can be tapped.
        hr.home.findViewById(R.id.ivLinkedIn_FAD).performClick();
        assertEquals("https://linkedin.example/ivan", shadowOf(hr.home).getNextStartedActivity().getDataString());
        assertTrue(hr.home.findViewById(R.id.btnHistory).getHeight() > 0);
    }
}
