/*
 * Opens HR job positions from the drawer, checks row names and the headcount of one position, then
 * opens that position's details. The details show its department, its owner and which audience
 * radio button is checked.
 */
package com.briritro.easyerp.presentation.screens.jobpositions;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job positions, opened from the drawer, and a position's detail. */
public class JobPositionsFragmentTest extends StandIn {

    @Test
    public void showsPositionsWithHeadcountAndOpensDetail() {
        RecyclerView list = open(DrawerMenuTitles.HR, R.string.drawer_hr_job_positions);
        assertEquals("Accountant", text(list.getChildAt(0), R.id.tvJobName_VLIJP));
        // Two seeded employees are Java developers.
        assertEquals("Java Developer", text(list.getChildAt(3), R.id.tvJobName_VLIJP));
        // The headcount column shows the number of employees who hold the position.
        assertEquals("2", text(list.getChildAt(3), R.id.tvCurrentNumber_VLIJP));

        list.getChildAt(3).performClick();
        awaitText(home, R.id.etJobName_FJPD, "Java Developer");
        assertEquals("Development", text(home, R.id.etDepartment_FJPD));
        assertEquals("admin", text(home, R.id.etOwner_FJPD));
        // The Everyone radio button is checked for this position.
        assertTrue(((RadioButton) home.findViewById(R.id.rbEveryone_FJPD)).isChecked());
    }
}
