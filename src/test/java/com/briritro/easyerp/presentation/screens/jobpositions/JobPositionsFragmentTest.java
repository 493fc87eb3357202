package com.briritro.easyerp.presentation.screens.jobpositions;

import android.widget.RadioButton;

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

/** Job positions, opened from the drawer, and a position's detail, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobPositionsFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void showsPositionsWithHeadcountAndOpensDetail() {
        HrHome hr = HrHome.open(R.string.drawer_hr_job_positions);
        hr.listOf(6);
        assertEquals("Accountant", hr.rowText(0, R.id.tvJobName_VLIJP));
        // Two seeded employees are Java developers.
        assertEquals("Java Developer", hr.rowText(3, R.id.tvJobName_VLIJP));
        assertEquals("2", hr.rowText(3, R.id.tvCurrentNumber_VLIJP));

        hr.tapRow(3);
        assertEquals("Java Developer", hr.awaitText(R.id.etJobName_FJPD));
        assertEquals("Development", hr.text(R.id.etDepartment_FJPD));
        assertEquals("admin", hr.text(R.id.etOwner_FJPD));
        assertTrue(((RadioButton) hr.home.findViewById(R.id.rbEveryone_FJPD)).isChecked());
    }
}
