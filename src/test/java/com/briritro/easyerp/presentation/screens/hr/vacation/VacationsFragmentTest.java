/*
 * Opens HR vacations from the drawer, picks 2026 from the year strip and taps a month. It then
 * checks who is on leave that month and the calendar that one employee's row opens in a details
 * activity. The shared helper checks the year list and the hidden search item before it opens a
 * month, so every test passes through those checks.
 */
package com.briritro.easyerp.presentation.screens.hr.vacation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;
import org.robolectric.Robolectric;

import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vacations, opened from the drawer: a year's months, then who is on leave in one. */
public class VacationsFragmentTest extends StandIn {

    private void openMonthOf2026(int position, String title) {
        RecyclerView months = open(DrawerMenuTitles.HR, R.string.drawer_hr_vacations);
        // The year strip is the first child of the alphabetView container.
        RecyclerView years = (RecyclerView) ((ViewGroup) home.findViewById(R.id.alphabetView)).getChildAt(0);
        // Three years are expected, and the wait covers the years arriving after the list opens.
        idleUntil(() -> years.getAdapter().getItemCount() == 3);
        // The months can't be searched or filtered, so neither is offered.
        assertFalse(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSearch).isVisible());
        // Newest first: 2026, 2025, 2024 (the years of the seeded leave).
        TextView year2026 = (TextView) laidOut(years).getChildAt(0);
        assertEquals("2026", year2026.getText().toString());
        year2026.performClick();
        idleUntil(() -> true);
        // Months are zero-based positions, so 7 opens August and 8 opens September.
        laidOut(months).getChildAt(position).performClick();
        awaitText(home, R.id.tvTitleMonth_FVD, title);
    }

    @Test
    public void monthWithNobodyOnLeaveHidesTheList() {
        openMonthOf2026(8, "September 2026");
        // A month with nobody on leave hides the list (GONE) rather than showing it empty.
        assertEquals(View.GONE, home.findViewById(R.id.rvVacationDetailsList_FVD).getVisibility());
    }

    @Test
    public void monthShowsWhoIsOnLeaveAndOneOpensTheirMonth() {
        openMonthOf2026(7, "August 2026");
        RecyclerView onLeave = laidOut((RecyclerView) home.findViewById(R.id.rvVacationDetailsList_FVD));
        assertEquals(3, onLeave.getAdapter().getItemCount());
        View anna = onLeave.getChildAt(0);
        assertEquals("Anna Brown", text(anna, R.id.tvEmployeeName_VLIVP));
        assertEquals("11", text(anna, R.id.tvWorkingCount_VLIVP));
        anna.performClick();

        // The details screen is built from the intent the tap started; setup() creates, starts and
        // resumes it, and the looper is then idled so its views get their data.
        DetailsActivity_ details = Robolectric.buildActivity(DetailsActivity_.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Anna Brown", text(details, R.id.tvTitle_FVO));
        // Two weeks of vacation from Monday 3 August: twelve days, ten of them weekdays, which
        // leaves 11 of August's 21 weekdays for work.
        assertEquals("12", text(details, R.id.tvCountVacation_FVO));
        assertEquals("10", text(details, R.id.tvCountLeave_FVO));
        assertEquals("11", text(details, R.id.tvCountWorking_FVO));
        RecyclerView ranges = (RecyclerView) details.findViewById(R.id.rvVacationList_FVO);
        assertEquals(1, ranges.getAdapter().getItemCount());
        assertEquals("Vacation", text(laidOut(ranges).getChildAt(0), R.id.tvTypeName_LIVT));
        // Vacation days are painted in its colour, not with the colour's resource id.
        List<Integer> painted = new ArrayList<>();
        // The bitmap only gives the Canvas a surface; drawCircle is overridden to record colours,
        // so nothing is drawn on it.
        details.findViewById(R.id.month).draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                painted.add(paint.getColor());
            }
        });
        // The colour is resolved with ContextCompat.getColor, so an integer resource id in the
        // recorded list would not match.
        assertTrue(painted.contains(ContextCompat.getColor(details, R.color.color_vacation)));
    }
}
