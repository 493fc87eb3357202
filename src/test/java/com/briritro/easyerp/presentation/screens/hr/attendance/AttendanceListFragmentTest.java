package com.briritro.easyerp.presentation.screens.hr.attendance;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SubMenu;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.hr.HrHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

        // 2025 from the toolbar's year menu (Anna's two weeks of July vacation).
        StandIn.idleUntil(() -> years(hr) != null && years(hr).size() > 1);
        SubMenu years = years(hr);
        for (int i = 0; i < years.size(); i++) {
            if ("2025".equals(years.getItem(i).getTitle().toString())) {
                years.performIdentifierAction(years.getItem(i).getItemId(), 0);
            }
        }
        StandIn.idleUntil(() -> "10".equals(hr.text(R.id.tvCountLeave_FAD)));
        assertEquals("12", hr.text(R.id.tvCountVacation_FAD));
        assertEquals("251", hr.text(R.id.tvCountWorking_FAD));
    }

    private static SubMenu years(HrHome hr) {
        MenuItem year = ((Toolbar) hr.home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuYear_MHAD);
        return year == null ? null : year.getSubMenu();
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
