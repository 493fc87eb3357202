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
import com.briritro.easyerp.presentation.screens.hr.HrHome;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.briritro.easyerp.presentation.screens.details.DetailsActivity_;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Vacations, opened from the drawer: a year's months, then who is on leave in one, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VacationsFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens vacations, picks 2026 on the year strip and taps the month at the position. */
    static HrHome openMonthOf2026(int position) {
        HrHome hr = HrHome.open(R.string.drawer_hr_vacations);
        hr.listOf(12);
        RecyclerView years = (RecyclerView) ((ViewGroup) hr.home.findViewById(R.id.alphabetView)).getChildAt(0);
        StandIn.idleUntil(() -> years.getAdapter().getItemCount() == 3);
        // The months can't be searched or filtered, so neither is offered.
        assertFalse(((Toolbar) hr.home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.menuSearch).isVisible());
        years.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        years.layout(0, 0, 480, 100);
        // Newest first: 2026, 2025, 2024 (the years of the seeded leave).
        TextView year2026 = (TextView) years.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026", year2026.getText().toString());
        year2026.performClick();
        hr.listOf(12);
        hr.tapRow(position);
        StandIn.idleUntil(() -> hr.text(R.id.tvTitleMonth_FVD) != null && hr.text(R.id.tvTitleMonth_FVD).length() > 0);
        return hr;
    }

    @Test
    public void monthShowsWhoIsOnLeave() {
        HrHome hr = openMonthOf2026(7);
        assertEquals("August 2026", hr.text(R.id.tvTitleMonth_FVD));
        RecyclerView people = (RecyclerView) hr.home.findViewById(R.id.rvVacationDetailsList_FVD);
        assertEquals(3, people.getAdapter().getItemCount());
    }

    @Test
    public void monthWithNobodyOnLeaveHidesTheList() {
        HrHome hr = openMonthOf2026(8);
        assertEquals("September 2026", hr.text(R.id.tvTitleMonth_FVD));
        assertEquals(View.GONE, hr.home.findViewById(R.id.rvVacationDetailsList_FVD).getVisibility());
    }

    @Test
    public void personOnLeaveOpensTheirMonth() {
        HrHome hr = openMonthOf2026(7);
        RecyclerView people = (RecyclerView) hr.home.findViewById(R.id.rvVacationDetailsList_FVD);
        people.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        people.layout(0, 0, 480, 2000);
        View anna = people.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Anna Brown", StandIn.text(anna, R.id.tvEmployeeName_VLIVP));
        anna.performClick();

        DetailsActivity_ details = Robolectric.buildActivity(DetailsActivity_.class,
                shadowOf(hr.home).getNextStartedActivity()).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Anna Brown", ((TextView) details.findViewById(R.id.tvTitle_FVO)).getText().toString());
        // Two weeks of vacation from Monday 3 August: twelve days, ten of them weekdays.
        assertEquals("12", ((TextView) details.findViewById(R.id.tvCountVacation_FVO)).getText().toString());
        assertEquals("10", ((TextView) details.findViewById(R.id.tvCountLeave_FVO)).getText().toString());
        assertEquals("21", ((TextView) details.findViewById(R.id.tvCountWorking_FVO)).getText().toString());
        RecyclerView ranges = (RecyclerView) details.findViewById(R.id.rvVacationList_FVO);
        assertEquals(1, ranges.getAdapter().getItemCount());
        ranges.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        ranges.layout(0, 0, 480, 200);
        assertEquals("Vacation", StandIn.text(ranges.getChildAt(0), R.id.tvTypeName_LIVT));
        // Vacation days are painted in its colour, not with the colour's resource id.
        List<Integer> painted = new ArrayList<>();
        details.findViewById(R.id.month).draw(new Canvas(Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                painted.add(paint.getColor());
            }
        });
        assertTrue(painted.contains(ContextCompat.getColor(details, R.color.color_chips_green)));
    }
}
