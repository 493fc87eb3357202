package com.briritro.easyerp.presentation.screens.employeelist;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.leads.LeadListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Employees list and an employee's details, opened as the drawer opens them, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployeesListFragmentTest {

    private LeadListFragmentTest.Host host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = Robolectric.buildActivity(LeadListFragmentTest.Host.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEmployeesAndOpensDetailsOfTappedOne() {
        host.replaceFragment(EmployeesListFragment.getCreator().build());
        StandIn.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0);
        assertEquals(8, list().getAdapter().getItemCount());
        list().measure(0, 0);
        list().layout(0, 0, 480, 2000);
        assertEquals("Anna Brown", ((TextView) list().getChildAt(0).findViewById(R.id.tvEmployeeName_VLIE)).getText().toString());

        list().getChildAt(0).performClick();
        StandIn.idleUntil(() -> host.findViewById(R.id.tvFullName_FED) != null && text(R.id.tvFullName_FED).length() > 0);
        assertEquals("Anna Brown", text(R.id.tvFullName_FED));
        assertEquals("Java Developer", text(R.id.tvJobPosition_FED));
        assertEquals(View.VISIBLE, host.findViewById(R.id.llAttachments_FED).getVisibility());
    }

    @Test
    public void letterNarrowsTheList() {
        host.replaceFragment(EmployeesListFragment.getCreator().build());
        StandIn.idleUntil(() -> list() != null && list().getAdapter().getItemCount() == 8);
        EmployeesListFragment fragment = (EmployeesListFragment) host.getFragmentManager().findFragmentById(R.id.flContent);
        fragment.getAlphabetPresenter().filterByLetter("H");
        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 1);
    }

    private RecyclerView list() {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }
}
