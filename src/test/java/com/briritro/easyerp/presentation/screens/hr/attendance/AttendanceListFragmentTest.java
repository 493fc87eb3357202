/*
 * Opens HR attendance from the drawer, taps the first employee, then picks another year from the
 * toolbar's year submenu and checks the leave, vacation and working-day counts for that year. The
 * submenu is filled only after the details load, which is why the test waits for it before
 * choosing a year.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.SubMenu;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Attendance, opened from the drawer: employees, then one employee's year. */
public class AttendanceListFragmentTest extends StandIn {

    @Test
    public void employeeOpensTheirYearAndAnotherYearFromTheMenu() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_attendance);
        assertEquals("Anna Brown", text(list.getChildAt(0), R.id.tvEmployeeName_VLIA));
        list.getChildAt(0).performClick();
        awaitText(home, R.id.tvEmployeeName_FAD, "Anna Brown");

        // 2025 from the toolbar's year menu (Anna's two weeks of July vacation).
        idleUntil(() -> years(home) != null && years(home).size() > 1);
        // The submenu is read again after the wait, since years() looks it up fresh from the
        // toolbar menu on each call.
        SubMenu years = years(home);
        for (int i = 0; i < years.size(); i++) {
            // Items are matched by title rather than by position, so the order of years in the
            // menu does not matter.
            if ("2025".equals(years.getItem(i).getTitle().toString())) {
                years.performIdentifierAction(years.getItem(i).getItemId(), 0);
            }
        }
        // The year's counts load asynchronously; once the leave count reads 10, the other counts
        // are read directly.
        awaitText(home, R.id.tvCountLeave_FAD, "10");
        assertEquals("12", text(home, R.id.tvCountVacation_FAD));
        assertEquals("251", text(home, R.id.tvCountWorking_FAD));
    }

    private static SubMenu years(HomeActivity_ home) {
        MenuItem year = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuYear_MHAD);
        // Returns null while the year item is absent, which the wait above relies on.
        return year == null ? null : year.getSubMenu();
    }
}
