package com.briritro.easyerp.presentation.screens.employeelist;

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

/** Employees, opened from the drawer, and an employee's details, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesListFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void showsEmployeesAndOpensDetailsOfTappedOne() {
        HrHome hr = HrHome.open(R.string.drawer_hr_employees);
        hr.listOf(8);
        assertEquals("Anna Brown", hr.rowText(0, R.id.tvEmployeeName_VLIE));

        hr.tapRow(0);
        assertEquals("Anna Brown", hr.awaitText(R.id.tvFullName_FED));
        assertEquals("Java Developer", hr.text(R.id.tvJobPosition_FED));
        assertEquals(View.VISIBLE, hr.home.findViewById(R.id.llAttachments_FED).getVisibility());
        // The header's e-mail icon shows and writes to Anna; her LinkedIn field opens her page.
        assertTrue(hr.home.findViewById(R.id.ivEmail_FED).getWidth() > 0);
        hr.home.findViewById(R.id.ivEmail_FED).performClick();
        assertEquals("mailto:anna.brown@mail.example", shadowOf(hr.home).getNextStartedActivity().getDataString());
        hr.home.findViewById(R.id.tvLinkedIn_FED).performClick();
        assertEquals("https://linkedin.example/anna", shadowOf(hr.home).getNextStartedActivity().getDataString());

        hr.home.onBackPressed();
        StandIn.idleUntil(() -> true);
        assertEquals(View.VISIBLE, hr.home.findViewById(R.id.flContainerSecondary_AH).getVisibility());
    }

    @Test
    public void letterNarrowsTheList() {
        HrHome hr = HrHome.open(R.string.drawer_hr_employees);
        hr.listOf(8);
        EmployeesListFragment fragment = (EmployeesListFragment) hr.home.getFragmentManager().findFragmentById(R.id.flContainerSecondary_AH);
        fragment.getAlphabetPresenter().filterByLetter("H");
        hr.listOf(1);
        assertEquals("Greta Hill", hr.rowText(0, R.id.tvEmployeeName_VLIE));
    }
}
