package com.briritro.easyerp.presentation.screens.hr.attendance;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.hr.HrHome;
import com.briritro.easyerp.presentation.screens.hr.attendance.details.AttendanceDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** Attendance, opened from the drawer: employees, then one employee's year, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceListFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void employeeOpensTheirYearAndAnotherYearFromTheMenu() {
        HrHome hr = HrHome.open(R.string.drawer_hr_attendance);
        hr.listOf(8);
        assertEquals("Anna Brown", hr.rowText(0, R.id.tvEmployeeName_VLIA));
        hr.tapRow(0);
        assertEquals("Anna Brown", hr.awaitText(R.id.tvEmployeeName_FAD));

        // The years are listed newest first, down to 2025 (Anna's two weeks of July vacation).
        AttendanceDetailsFragment details = (AttendanceDetailsFragment) hr.home.getFragmentManager().findFragmentById(R.id.flContainerMain_AH);
        details.getPresenter().onYearSelected(Calendar.getInstance().get(Calendar.YEAR) - 2025);
        StandIn.idleUntil(() -> "10".equals(hr.text(R.id.tvCountLeave_FAD)));
        assertEquals("12", hr.text(R.id.tvCountVacation_FAD));
        assertEquals("251", hr.text(R.id.tvCountWorking_FAD));
    }

    @Test
    public void employeeWithoutLeaveHasNoneCounted() {
        HrHome hr = HrHome.open(R.string.drawer_hr_attendance);
        hr.listOf(8);
        hr.tapRow(7);
        assertEquals("Hugo Irwin", hr.awaitText(R.id.tvEmployeeName_FAD));
        assertEquals("0", hr.text(R.id.tvCountVacation_FAD));
        assertEquals("0", hr.text(R.id.tvCountSick_FAD));
        assertEquals("0", hr.text(R.id.tvCountLeave_FAD));
    }
}
