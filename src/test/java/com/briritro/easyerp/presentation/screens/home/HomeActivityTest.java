/*
 * Checks the home activity after log-in: the drawer lists the five modules in a fixed order under
 * the user's mail, and the options menu starts the tutorial in preview mode and the about screen.
 * The tests act on the activity directly through onOptionsItemSelected with Robolectric menu
 * items, and read the activities started through the shadow.
 */
package com.briritro.easyerp.presentation.screens.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.about.AboutUsActivity_;
import com.briritro.easyerp.presentation.screens.tutorial.TutorialActivity_;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends StandIn {

    /**
     * This static helper is package-visible, so other tests in the package can open the same
     * activity.
     */
    static HomeActivity_ openHome() {
        HomeActivity_ home = home();
        idleUntil(() -> true);
        return home;
    }

    @Test
    public void afterLogInTheDrawerShowsTheModules() {
        HomeActivity_ home = openHome();
        // The android.R.id.home item is the toolbar's navigation button, and selecting it here
        // opens the drawer whose rows are then read.
        home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));

        LinearLayout rows = (LinearLayout) home.findViewById(R.id.llMenuItemsContainer_VDM);
        String[] modules = {"CRM", "HR", "Inventory", "Integrations", "Reports"};
        // The row count must equal the module count, so an extra or missing module fails before
        // the labels are compared in order.
        assertEquals(modules.length, rows.getChildCount());
        for (int i = 0; i < modules.length; i++) {
            assertEquals(modules[i], ((TextView) rows.getChildAt(i).findViewById(R.id.tvLabelItem_VDMI)).getText().toString());
        }
        assertEquals("admin@example.com", ((TextView) home.findViewById(R.id.tvUserMail_VDMH)).getText().toString());
    }

    @Test
    public void theMenuOpensTheTutorialInPreviewAndAbout() {
        HomeActivity_ home = openHome();
        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuTutorial_MB));
        Intent tutorial = shadowOf(home).getNextStartedActivity();
        assertEquals(TutorialActivity_.class.getName(), tutorial.getComponent().getClassName());
        // The extra defaults to false, so the test fails if the intent omits it.
        assertTrue(tutorial.getBooleanExtra(TutorialActivity_.EXTRA_IS_PREVIEW, false));

        home.onOptionsItemSelected(new RoboMenuItem(R.id.menuAboutUs_MB));
        assertEquals(AboutUsActivity_.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
