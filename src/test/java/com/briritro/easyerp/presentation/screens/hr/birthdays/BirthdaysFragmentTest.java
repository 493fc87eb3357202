/*
 * Checks the HR birthdays list on a fixed day by replacing the static HrRoutes.today supplier, so
 * sections and ages do not depend on the real date. Rows are grouped into sections, and only a
 * section's first row shows the header.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.time.LocalDate;

import stubserver.HrRoutes;

import static org.junit.Assert.assertEquals;

/** Birthdays, opened from the drawer, against the stand-in on a fixed day (Tuesday, 15 Dec 2026). */
public class BirthdaysFragmentTest extends StandIn {

    @Before
    public void setUp() {
        // The fixed day keeps the "This week" and "This month" sections stable between runs.
        HrRoutes.today = () -> LocalDate.of(2026, 12, 15);
    }

    @After
    public void tearDown() {
        // today is static and shared, so it is put back after each test; otherwise later tests
        // would still see the fixed day.
        HrRoutes.today = LocalDate::now;
    }

    @Test
    public void showsSectionsInDateOrderAndTapOpensTheEmployee() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_birthdays);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("This week", text(list.getChildAt(0), R.id.tvTitleHeader_VLIEBH));
        assertEquals("Hugo Irwin", text(list.getChildAt(0), R.id.tvEmployeeName_VLIEB));
        // The age in brackets is 2026 − 1991 = 35, the year of the fixed day minus the birth year.
        assertEquals("16, Dec 1991 (35 years)", text(list.getChildAt(0), R.id.tvEmployeeBirthdayDate_VLIEB));
        assertEquals("Carla Diaz", text(list.getChildAt(1), R.id.tvEmployeeName_VLIEB));
        // The second row belongs to the same section as the first, so its header is hidden.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.tvTitleHeader_VLIEBH).getVisibility());
        assertEquals("This month", text(list.getChildAt(3), R.id.tvTitleHeader_VLIEBH));
        assertEquals("Elena Fisher", text(list.getChildAt(3), R.id.tvEmployeeName_VLIEB));

        list.getChildAt(1).performClick();
        awaitText(home, R.id.tvFullName_FED, "Carla Diaz");
    }
}
