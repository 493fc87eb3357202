package com.briritro.easyerp.presentation.screens.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.PaneHost;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.dashboard.chart.DateFilterType;
import com.briritro.easyerp.presentation.utils.AppModule;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.GregorianCalendar;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The CRM dashboard and its charts by date range and by month, against the stand-in's records. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    private PaneHost host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = PaneHost.create();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    /** Opens the drawer's dashboard entry (0: by date range, 1: by month) and taps a chart. */
    private void openChart(int entry, int chart) {
        int label = entry == 0 ? R.string.drawer_crm_dashboard : R.string.drawer_crm_dashboard_month;
        BaseFragment dashboard = DrawerMenuTitles.ITEMS_BY_MODULE.get(DrawerMenuTitles.CRM).stream()
                .filter(item -> item.getLabel() == label).findFirst().get().getScreen().create(null);
        host.replaceFragment(dashboard);
        StandIn.idleUntil(() -> host.findViewById(R.id.listRecycler) != null
                && ((RecyclerView) host.findViewById(R.id.listRecycler)).getAdapter().getItemCount() == 5);
        RecyclerView list = (RecyclerView) host.findViewById(R.id.listRecycler);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Leads by status", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tvDashboardName_VLICD));
        list.findViewHolderForAdapterPosition(chart).itemView.performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvTitleDashboardDetail_FDCD) != null);
    }

    /** The chart's last row, its total, once the chart shows. */
    private String total() {
        StandIn.idleUntil(() -> chart().getChildCount() > 0 || host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        ViewGroup rows = (ViewGroup) chart().getChildAt(0);
        return ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString();
    }

    /** The chart's rows once they show, laid out. */
    private RecyclerView rows() {
        StandIn.idleUntil(() -> chart().getChildCount() > 0);
        RecyclerView rows = (RecyclerView) chart().getChildAt(0);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 4000);
        return rows;
    }

    private ViewGroup chart() {
        return (ViewGroup) host.findViewById(R.id.flContainerChart_FDCD);
    }

    private static long day(int year, int month, int day) {
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

    @Test
    public void chartByDateRangeShowsTheRangesRecordsAndAnotherRange() {
        new AppModule(host).edit().dateFilter().put(DateFilterType.CUSTOM_DATES.getId())
                .dateFrom().put(day(2024, 2, 1)).dateTo().put(day(2024, 2, 31)).apply();
        openChart(0, 2);
        assertEquals("Opportunities by sales person", text(host.getWindow().getDecorView(), R.id.tvTitleDashboardDetail_FDCD));
        assertEquals("Total: 600", total());

        host.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(DateFilterType.CUSTOM_DATES.ordinal());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2024, 4, 1);
        ((DatePicker) pickers.getChildAt(1)).updateDate(2024, 4, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> "Total: 1,800".equals(total()));
        assertEquals("01, May 2024 - 31, May 2024", text(host.getWindow().getDecorView(), R.id.tvPreviewDateFilterDates_FDCD));
    }

    @Test
    public void overviewShowsWorkflowRowsAndTableThePeriodsOrders() {
        new AppModule(host).edit().dateFilter().put(DateFilterType.CUSTOM_DATES.getId())
                .dateFrom().put(day(2017, 2, 2)).dateTo().put(day(2024, 2, 31)).apply();
        openChart(0, 3);
        assertEquals("Paid", text(rows().getChildAt(0), R.id.tvWokrkflowLabel_VCOWI));
        assertEquals("1", text(rows().getChildAt(0), R.id.tvWokrkflowValue_VCOWI));
        openChart(0, 4);
        assertEquals(21, rows().getAdapter().getItemCount());
        assertEquals("Bright Foods", text(rows().getChildAt(0), R.id.tvTitle_VCOTI));
    }

    @Test
    public void aPeriodWithNoRecordsShowsTheEmptyState() {
        new AppModule(host).edit().dateFilter().put(DateFilterType.CUSTOM_DATES.getId())
                .dateFrom().put(day(2024, 3, 1)).dateTo().put(day(2024, 3, 30)).apply();
        openChart(0, 2);
        StandIn.idleUntil(() -> host.findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.list_is_empty), text(host.getWindow().getDecorView(), R.id.tvHolderMessage));

        host.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(DateFilterType.LAST_MONTH.ordinal());
        host.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        assertEquals(DateFilterType.LAST_MONTH.ordinal(), ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void chartByMonthShowsTheMonthsRecordsAndAnotherMonth() {
        new AppModule(host).edit().chartYear().put(2024).chartMonth().put(2).apply();
        openChart(1, 2);
        assertEquals("March, 2024", text(host.getWindow().getDecorView(), R.id.tvPreviewDateFilterDates_FDCD));
        assertEquals("Total: 600", total());

        host.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setValue(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleUntil(() -> "Total: 1,800".equals(total()));
        assertEquals("May, 2024", text(host.getWindow().getDecorView(), R.id.tvPreviewDateFilterDates_FDCD));
    }
}
