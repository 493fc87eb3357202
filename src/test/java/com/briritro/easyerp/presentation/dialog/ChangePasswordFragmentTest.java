package com.briritro.easyerp.presentation.dialog;

import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.login.LoginActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Changing the password from the profile dialog of home's drawer header, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordFragmentTest {

    @Rule
    public final TestRule standIn = StandIn.running();

    /** Opens the dialog as the profile's button does, fills it in and confirms. */
    private static AlertDialog changePassword(String old, String changed) {
        HomeActivity_ home = StandIn.home();
        home.findViewById(R.id.rlUserContainer_VDMH).performClick();
        StandIn.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("profile") != null);
        UserInfoFragment profile = (UserInfoFragment) home.getSupportFragmentManager().findFragmentByTag("profile");
        profile.getDialog().findViewById(R.id.btnChangePassword_DUI).performClick();
        StandIn.idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("changePassword") != null);
        AlertDialog shown = (AlertDialog) ((EmployeeDetailContract) home.getSupportFragmentManager().findFragmentByTag("changePassword")).getDialog();
        ((EditText) shown.findViewById(R.id.etOldPassword_DCP)).setText(old);
        ((EditText) shown.findViewById(R.id.etNewPassword_DCP)).setText(changed);
        ((EditText) shown.findViewById(R.id.etConfirmPassword_DCP)).setText(changed);
        shown.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return shown;
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        AlertDialog shown = changePassword("not-my-password", "newpass42");
        TextInputLayout old = (TextInputLayout) shown.findViewById(R.id.tilOldPassword_DCP);
        StandIn.idleUntil(() -> old.getError() != null);
        assertEquals("Incorrect old password", old.getError().toString());
        assertEquals(true, shown.isShowing());
    }

    @Test
    public void theNewPasswordLogsIn() {
        AlertDialog shown = changePassword(StandIn.PASSWORD, "newpass42");
        StandIn.idleUntil(() -> !shown.isShowing());
        assertEquals(shown.getContext().getString(R.string.change_password_done), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity_.class.getName(), LoginActivityTest.logIn(StandIn.LOGIN, "newpass42").getComponent().getClassName());
    }
}
