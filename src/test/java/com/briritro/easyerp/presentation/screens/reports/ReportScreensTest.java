/*
 * Exercises the reports area of home: the category list, the sales category's paged reports,
 * marking a favourite, and filtering by report type. setUp builds home before every test and then
 * waits half a second of wall-clock time before any test step runs. openSalesReports and filterBy
 * are shared steps. shows is the predicate the tests wait on: it holds only once the given
 * fragment is a ReportsGeneralFragment whose list has the expected count.
 */
package com.briritro.easyerp.presentation.screens.reports;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Report categories, a category's reports, favourites and the type filter, in home. */
public class ReportScreensTest extends StandIn {

    @Before
    public void setUp() {
        // The deadline is computed once before idleUntil, so the predicate always compares against
        // the same moment; a deadline recomputed inside the lambda would never be passed.
        home = home();
        // Home refreshes its user from the server once opened: let that finish first.
        long settled = System.currentTimeMillis() + 500;
        idleUntil(() -> System.currentTimeMillis() > settled);
    }

    private static RecyclerView list(BaseFragment fragment) {
        // laidOut is applied so that children exist before getChildAt is used; the fragment must
        // already have a view, or getView() gives null here.
        return laidOut((RecyclerView) fragment.getView().findViewById(R.id.listRecycler));
    }

    /**
     * The checks run in order through &&, so the predicate gives false, rather than throwing,
     * while the container still holds another fragment or the view is not yet created.
     */
    private static boolean shows(BaseFragment fragment, int count) {
        return fragment instanceof ReportsGeneralFragment && fragment.getView() != null
                && ((RecyclerView) fragment.getView().findViewById(R.id.listRecycler)).getAdapter().getItemCount() == count;
    }

    /** Opens the sales category (11 reports, 10 a page) from the drawer's categories, as a click on it does. */
    private BaseFragment openSalesReports() {
        // Clicks the first category, which is Sales, then looks up the main container's fragment
        // afresh on each check until it is the report list with a full first page.
        openFromDrawer(home, DrawerMenuTitles.REPORTS, R.string.drawer_reports_categories).getChildAt(0).performClick();
        idleUntil(() -> shows((BaseFragment) home.getFragmentManager().findFragmentById(R.id.flContainerMain_AH), 10));
        return (BaseFragment) home.getFragmentManager().findFragmentById(R.id.flContainerMain_AH);
    }

    @Test
    public void categoriesShowAndACategorysReportsLoadPageTwoOnScroll() {
        RecyclerView categories = openFromDrawer(home, DrawerMenuTitles.REPORTS, R.string.drawer_reports_categories);
        // Five categories are seeded and Sales comes first, which openSalesReports relies on when
        // it clicks child 0.
        assertEquals(5, categories.getAdapter().getItemCount());
        assertEquals("Sales", text(categories.getChildAt(0), R.id.tvCategoryName_VLIGC));
        RecyclerView list = list(openSalesReports());
        assertEquals("Sales report 1", text(list.getChildAt(0), R.id.tvName_VLIGR));
        // 11 is the full count, one past the first page, so scrolling must fetch page two.
        scrollToEnd(list, 11);
    }

    @Test
    public void aFavouriteIsStoredForTheUserAndStaysAfterReopening() {
        BaseFragment reports = openSalesReports();
        // Ticking the first report's star must end with r01 in the favourite reports of the user
        // held by home; reopening builds a fresh fragment, whose first checkbox must then come
        // back checked.
        list(reports).getChildAt(0).findViewById(R.id.cbFavorite_VLIGR).performClick();
        idleUntil(() -> home.userInfo.favorite.reports.contains("r01"));

        BaseFragment reopened = openSalesReports();
        assertTrue(((CheckBox) list(reopened).getChildAt(0).findViewById(R.id.cbFavorite_VLIGR)).isChecked());
    }

    /** Picks one report type in the filter dialog and applies it. */
    private static void filterBy(BaseFragment reports, String typeName) {
        // The filter is opened by handing the fragment a RoboMenuItem with the report-type id; the
        // wait demands that the latest dialog is an AlertDialog listing all 4 types, so an older
        // dialog or a list still loading is not used.
        reports.onOptionsItemSelected(new RoboMenuItem(R.id.reportType_MRG));
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvList_DRT)).getAdapter().getItemCount() == 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = laidOut((RecyclerView) dialog.findViewById(R.id.rvList_DRT));
        // Only laid-out children are scanned, and every box whose text equals typeName is clicked,
        // so an unknown name clicks nothing and the filter is applied with no type picked.
        for (int i = 0; i < types.getChildCount(); i++) {
            CheckBox box = (CheckBox) types.getChildAt(i).findViewById(R.id.cbItem);
            if (typeName.contentEquals(box.getText())) {
                box.performClick();
            }
        }
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void aReportTypeFilterNarrowsTheReports() {
        BaseFragment reports = openSalesReports();
        filterBy(reports, "Pivot");
        // Pivot matches 4 of the 11 sales reports, and the first row's type label must read Pivot.
        idleUntil(() -> shows(reports, 4));
        assertEquals("Pivot", text(list(reports).getChildAt(0), R.id.tvType_VLIGR));
    }

    @Test
    public void aTypeWithNoReportsShowsTheEmptyState() {
        BaseFragment reports = openSalesReports();
        filterBy(reports, "Summary");
        // Summary matches no report, so the wait is on the error holder becoming visible, and its
        // message must be the shared empty-list string.
        idleUntil(() -> reports.getView().findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.list_is_empty), text(reports.getView(), R.id.tvHolderMessage));
    }
}
