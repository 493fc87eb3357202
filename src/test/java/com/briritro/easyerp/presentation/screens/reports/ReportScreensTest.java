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
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.reports.general.GeneralCategoryListFragment_;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import static com.briritro.easyerp.StandIn.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Report categories, a category's reports, favourites and the type filter, in home, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest {

    private HomeActivity_ home;

    @Before
    public void setUp() {
        StandIn.start();
        home = StandIn.home();
        // Home refreshes its user from the server once opened: let that finish first.
        long settled = System.currentTimeMillis() + 500;
        StandIn.idleUntil(() -> System.currentTimeMillis() > settled);
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private static RecyclerView list(BaseFragment fragment) {
        return laidOut((RecyclerView) fragment.getView().findViewById(R.id.listRecycler));
    }

    private static RecyclerView laidOut(RecyclerView recycler) {
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        return recycler;
    }

    private static boolean shows(BaseFragment fragment, int count) {
        return fragment.getView() != null
                && ((RecyclerView) fragment.getView().findViewById(R.id.listRecycler)).getAdapter().getItemCount() == count;
    }

    /** Opens the reports of the sales category (11 reports, 10 a page) as a category click opens them. */
    private BaseFragment openSalesReports() {
        BaseFragment reports = ReportsGeneralFragment.builder().category("sales").build();
        home.replaceFragment(reports);
        StandIn.idleUntil(() -> shows(reports, 10));
        return reports;
    }

    @Test
    public void categoriesShowAndOpenTheirReports() {
        BaseFragment categories = GeneralCategoryListFragment_.builder().build();
        home.replaceFragmentWithTitle(categories, "Reports");
        StandIn.idleUntil(() -> shows(categories, 5));
        RecyclerView list = list(categories);
        assertEquals("Sales", text(list.getChildAt(0), R.id.tvCategoryName_VLIGC));

        list.getChildAt(1).performClick();
        StandIn.idleUntil(() -> home.getFragmentManager().findFragmentById(R.id.flContainerMain_AH) instanceof ReportsGeneralFragment
                && shows((BaseFragment) home.getFragmentManager().findFragmentById(R.id.flContainerMain_AH), 3));
    }

    @Test
    public void aCategorysReportsLoadPageTwoOnScroll() {
        BaseFragment reports = openSalesReports();
        RecyclerView list = list(reports);
        assertEquals("Sales report 1", text(list.getChildAt(0), R.id.tvName_VLIGR));
        list.scrollToPosition(9);
        list.scrollBy(0, 100);
        StandIn.idleUntil(() -> shows(reports, 11));
    }

    @Test
    public void aFavouriteIsStoredForTheUserAndStaysAfterReopening() {
        BaseFragment reports = openSalesReports();
        list(reports).getChildAt(0).findViewById(R.id.cbFavorite_VLIGR).performClick();
        StandIn.idleUntil(() -> home.userInfo.favorite.reports.contains("r01"));
        assertTrue(StandIn.server().find("users", home.userInfo._id).toString().contains("r01"));

        BaseFragment reopened = openSalesReports();
        assertTrue(((CheckBox) list(reopened).getChildAt(0).findViewById(R.id.cbFavorite_VLIGR)).isChecked());
    }

    /** Picks one report type in the filter dialog and applies it. */
    private static void filterBy(BaseFragment reports, String typeName) {
        reports.onOptionsItemSelected(new RoboMenuItem(R.id.reportType_MRG));
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rvList_DRT)).getAdapter().getItemCount() == 4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView types = laidOut((RecyclerView) dialog.findViewById(R.id.rvList_DRT));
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
        StandIn.idleUntil(() -> shows(reports, 4));
        assertEquals("Pivot", text(list(reports).getChildAt(0), R.id.tvType_VLIGR));
    }

    @Test
    public void aTypeWithNoReportsShowsTheEmptyState() {
        BaseFragment reports = openSalesReports();
        filterBy(reports, "Summary");
        StandIn.idleUntil(() -> reports.getView().findViewById(R.id.llHolderError).getVisibility() == View.VISIBLE);
        assertEquals(home.getString(R.string.list_is_empty), text(reports.getView(), R.id.tvHolderMessage));
    }
}
