package com.briritro.easyerp.presentation.screens.leads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.base.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The leads list, opened in a navigation host as the drawer opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LeadListFragmentTest {

    /** A host with one container, as the home screen's list pane. */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            android.widget.FrameLayout container = new android.widget.FrameLayout(this);
            container.setId(R.id.flContent);
            setContentView(container);
        }

        @Override
        protected void setNavigationVisible(boolean visible) {
        }

        @Override
        protected void initViews() {
        }

        @Override
        protected int getSecondaryContainerId() {
            return R.id.flContent;
        }

        @Override
        protected int getMainContainerId() {
            return R.id.flContent;
        }
    }

    private Host host;

    @Before
    public void setUp() {
        StandIn.start();
        StandIn.logIn();
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    private RecyclerView open() {
        host.replaceFragment(LeadListFragment.newFactory().build());
        StandIn.idleUntil(() -> list() != null && list().getAdapter() != null && list().getAdapter().getItemCount() > 0
                || error().getVisibility() == View.VISIBLE);
        return list();
    }

    private RecyclerView list() {
        return (RecyclerView) host.findViewById(R.id.listRecycler);
    }

    private View error() {
        return host.findViewById(R.id.llHolderError);
    }

    @Test
    public void showsFirstPageThenLoadsSecondOnScroll() {
        RecyclerView list = open();
        assertEquals(20, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.scrollToPosition(19);
        list.scrollBy(0, 100);
        StandIn.idleUntil(() -> list.getAdapter().getItemCount() == 25);
    }

    @Test
    public void emptyResultShowsEmptyState() {
        while (StandIn.server().data("leads").size() > 0) {
            StandIn.server().data("leads").remove(0);
        }
        open();
        assertEquals(View.VISIBLE, error().getVisibility());
        assertEquals(host.getString(R.string.list_is_empty),
                ((TextView) host.findViewById(R.id.tvHolderMessage)).getText().toString());
    }

    @Test
    public void serverErrorShowsErrorStateAndRetryReloads() {
        StandIn.server().stop();
        open();
        assertEquals(View.VISIBLE, error().getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.btnHolderTry).getVisibility());
        StandIn.start();
        StandIn.logIn();
        host.findViewById(R.id.btnHolderTry).performClick();
        StandIn.idleUntil(() -> list().getAdapter().getItemCount() == 20);
        assertTrue(error().getVisibility() != View.VISIBLE);
    }
}
