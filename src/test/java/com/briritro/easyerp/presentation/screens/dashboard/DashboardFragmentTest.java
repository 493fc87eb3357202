/*
 * Exercises the CRM dashboard's chart details in two modes, by date range and by month. Each test
 * first writes the filter into AppModule's stored settings, then opens the drawer entry, taps a
 * chart row and reads the detail screen. Later steps change the filter through the dialogs that
 * the preview label opens, then wait for the chart total to change. Month numbers are zero-based
 * throughout, as in GregorianCalendar and DatePicker, so 3 is April and 4 is May.
 */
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
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.dashboard.chart.DateFilterType;
import com.briritro.easyerp.presentation.utils.AppModule;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The CRM dashboard and its charts by date range and by month, against the stand-in's records. */
public class DashboardFragmentTest extends StandIn {

    /** Opens the drawer's dashboard entry (by date range or by month) and taps a chart. */
    private void openChart(int label, int chart) {
        RecyclerView list = open(DrawerMenuTitles.CRM, label);
        // Reading the first row's name confirms the list is bound before a row is tapped by its
        // position.
        assertEquals("Leads by status", text(list.getChildAt(0), R.id.tvDashboardName_VLICD));
        list.getChildAt(chart).performClick();
        // Waits only for the detail title, so callers can read the header at once but must wait
        // again for the chart body.
        idleUntil(() -> home.findViewById(R.id.tvTitleDashboardDetail_FDCD) != null);
    }

    /** The chart's last row, its total, once the chart shows. */
    private String total() {
        idleUntil(() -> chart().getChildCount() > 0 || detailError().getVisibility() == View.VISIBLE);
        ViewGroup rows = (ViewGroup) chart().getChildAt(0);
        // The total is the last child of the chart's first child, for example "Total: 1,800".
        return ((TextView) rows.getChildAt(rows.getChildCount() - 1)).getText().toString();
    }

    /** The chart's rows once they show, laid out. */
    private RecyclerView rows() {
        idleUntil(() -> chart().getChildCount() > 0);
        // The inner RecyclerView is laid out before it is returned, so callers can read its rows
        // with getChildAt.
        return laidOut((RecyclerView) chart().getChildAt(0));
    }

    private ViewGroup chart() {
        return (ViewGroup) home.findViewById(R.id.flContainerChart_FDCD);
    }

    private View detailError() {
        return home.findViewById(R.id.flContainerMain_AH).findViewById(R.id.llHolderError);
    }

    private static long day(int year, int month, int day) {
        // The result is milliseconds in the default time zone, with a zero-based month, so
        // day(2024, 3, 1) is the first of April.
        return new GregorianCalendar(year, month, day).getTimeInMillis();
    }

    @Test
    public void chartByDateRangeShowsTheEmptyStateForARangeWithNoRecordsAndAnotherRangesRecords() {
        // An April range is stored before the screen opens, so the first load uses it and finds no
        // records.
        new AppModule(RuntimeEnvironment.getApplication()).edit().dateFilter().put(DateFilterType.CUSTOM_DATES.getId())
                .dateFrom().put(day(2024, 3, 1)).dateTo().put(day(2024, 3, 30)).apply();
        openChart(R.string.drawer_crm_dashboard, 2);
        assertEquals("Opportunities by sales person", text(home, R.id.tvTitleDashboardDetail_FDCD));
        idleUntil(() -> detailError().getVisibility() == View.VISIBLE);
        // An empty result is reported through the error holder with the list_is_empty message, not
        // as an empty chart.
        assertEquals(home.getString(R.string.list_is_empty), text(detailError(), R.id.tvHolderMessage));

        home.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        // The filter dialog is clicked by the enum ordinal, which relies on its items being listed
        // in DateFilterType order.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(DateFilterType.CUSTOM_DATES.ordinal());
        // The main looper is idled so the date picker dialog has opened before
        // getLatestAlertDialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view holds the "from" picker as child 0 and the "to" picker as child 1.
        ViewGroup pickers = (ViewGroup) shadowOf(picker).getView();
        ((DatePicker) pickers.getChildAt(0)).updateDate(2024, 4, 1);
        ((DatePicker) pickers.getChildAt(1)).updateDate(2024, 4, 31);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The reload is asynchronous, so the May total of 1,800 is waited for rather than asserted
        // at once.
        idleUntil(() -> "Total: 1,800".equals(total()));
        // The preview label shows the chosen range in the form "day, Month year - day, Month
        // year".
        assertEquals("01, May 2024 - 31, May 2024", text(home, R.id.tvPreviewDateFilterDates_FDCD));

        home.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(DateFilterType.LAST_MONTH.ordinal());
        home.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        // The filter dialog is reopened to check that it marks the last choice, LAST_MONTH, as the
        // checked item.
        assertEquals(DateFilterType.LAST_MONTH.ordinal(), ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void overviewShowsWorkflowRowsAndTableThePeriodsOrders() {
        // A range from 2017 to the end of March 2024 covers the orders that the overview and table
        // charts read.
        new AppModule(RuntimeEnvironment.getApplication()).edit().dateFilter().put(DateFilterType.CUSTOM_DATES.getId())
                .dateFrom().put(day(2017, 2, 2)).dateTo().put(day(2024, 2, 31)).apply();
        openChart(R.string.drawer_crm_dashboard, 3);
        assertEquals("Paid", text(rows().getChildAt(0), R.id.tvWokrkflowLabel_VCOWI));
        assertEquals("1", text(rows().getChildAt(0), R.id.tvWokrkflowValue_VCOWI));
        openChart(R.string.drawer_crm_dashboard, 4);
        // The table chart shows 20 rows for this range.
        assertEquals(20, rows().getAdapter().getItemCount());
        assertEquals("Bright Foods", text(rows().getChildAt(0), R.id.tvTitle_VCOTI));
    }

    @Test
    public void chartByMonthShowsTheMonthsRecordsAndAnotherMonth() {
        new AppModule(RuntimeEnvironment.getApplication()).edit().chartYear().put(2024).chartMonth().put(2).apply();
        openChart(R.string.drawer_crm_dashboard_month, 2);
        // The stored month 2 is shown as March, so the stored chart month is zero-based too.
        assertEquals("March, 2024", text(home, R.id.tvPreviewDateFilterDates_FDCD));
        assertEquals("Total: 600", total());

        home.findViewById(R.id.tvPreviewDateFilterDates_FDCD).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((NumberPicker) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setValue(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "Total: 1,800".equals(total()));
        assertEquals("May, 2024", text(home, R.id.tvPreviewDateFilterDates_FDCD));
    }
}
