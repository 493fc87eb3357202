package com.briritro.easyerp.presentation.screens.hr.birthdays;

import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.hr.HrHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;

import stubserver.HrRoutes;

import static org.junit.Assert.assertEquals;

/** Birthdays, opened from the drawer, against the stand-in on a fixed day (Tuesday, 15 Dec 2026). */
@RunWith(RobolectricTestRunner.class)
public class BirthdaysFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
        HrRoutes.today = () -> LocalDate.of(2026, 12, 15);
    }

    @After
    public void tearDown() {
        HrRoutes.today = LocalDate::now;
        StandIn.stop();
    }

    @Test
    public void showsSectionsInDateOrderAndTapOpensTheEmployee() {
        HrHome hr = HrHome.open(R.string.drawer_hr_birthdays);
        hr.listOf(4);
        assertEquals("This week", hr.rowText(0, R.id.tvTitleHeader_VLIEBH));
        assertEquals("Hugo Irwin", hr.rowText(0, R.id.tvEmployeeName_VLIEB));
        assertEquals("16, Dec 1991 (35 years)", hr.rowText(0, R.id.tvEmployeeBirthdayDate_VLIEB));
        assertEquals("Carla Diaz", hr.rowText(1, R.id.tvEmployeeName_VLIEB));
        assertEquals(View.GONE, hr.list().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvTitleHeader_VLIEBH).getVisibility());
        assertEquals("This month", hr.rowText(3, R.id.tvTitleHeader_VLIEBH));
        assertEquals("Elena Fisher", hr.rowText(3, R.id.tvEmployeeName_VLIEB));

        hr.tapRow(1);
        assertEquals("Carla Diaz", hr.awaitText(R.id.tvFullName_FED));
    }
}
