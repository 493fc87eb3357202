/*
 * Checks the about screen on its own. It needs no server, builds the activity directly and borrows
 * only idleUntil from StandIn. It expects three tabs and the version text, then moves the pager to
 * its third page and reads that page's libraries list.
 */
package com.briritro.easyerp.presentation.screens.about;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void aboutShowsItsThreeTabs() {
        AboutUsActivity_ about = Robolectric.buildActivity(AboutUsActivity_.class).setup().get();
        TabLayout tabs = (TabLayout) about.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("2.0.0", ((TextView) about.findViewById(R.id.tvVersion_FAUS)).getText().toString());

        ((ViewPager) about.findViewById(R.id.vpTabs_AAU)).setCurrentItem(2);
        // The third page's view exists only after the pager has moved and the looper has run, so
        // its list is waited for before being read.
        StandIn.idleUntil(() -> about.findViewById(R.id.rvLibraries_FL) != null);
        RecyclerView libraries = (RecyclerView) about.findViewById(R.id.rvLibraries_FL);
        assertTrue(libraries.getAdapter().getItemCount() > 0);
    }
}
