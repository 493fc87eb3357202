package com.briritro.easyerp.presentation.dialog;

import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.about.AboutUsActivity_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop();
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        StandIn.logIn();
        AboutUsActivity_ host = Robolectric.buildActivity(AboutUsActivity_.class).setup().get();
        EmployeeDetailContract dialog = ChangePasswordFragment.newInstance().build();
        dialog.show(host.getSupportFragmentManager(), "changePassword");
        StandIn.idleUntil(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());

        AlertDialog shown = (AlertDialog) dialog.getDialog();
        ((EditText) shown.findViewById(R.id.etOldPassword_DCP)).setText("not-my-password");
        ((EditText) shown.findViewById(R.id.etNewPassword_DCP)).setText("newpass42");
        ((EditText) shown.findViewById(R.id.etConfirmPassword_DCP)).setText("newpass42");
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        TextInputLayout old = (TextInputLayout) shown.findViewById(R.id.tilOldPassword_DCP);
        StandIn.idleUntil(() -> old.getError() != null);
        assertEquals("Incorrect old password", old.getError().toString());
        assertEquals(true, shown.isShowing());
    }
}
