package com.briritro.easyerp.presentation.dialog;

import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.login.LoginActivityTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The profile dialog of home's drawer header and changing the password from it. */
public class ChangePasswordFragmentTest extends StandIn {

    /** Opens the profile from the header, its change-password dialog as its button does, fills it in and confirms. */
    private static AlertDialog changePassword(String old, String changed) {
        HomeActivity_ home = home();
        home.findViewById(R.id.rlUserContainer_VDMH).performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("profile") != null);
        UserInfoFragment profile = (UserInfoFragment) home.getSupportFragmentManager().findFragmentByTag("profile");
        // Checks that the profile dialog shows the seeded admin before going on.
        assertEquals("admin@example.com", text(profile.getDialog().getWindow().getDecorView(), R.id.tvUserMail_DUI));
        profile.getDialog().findViewById(R.id.btnChangePassword_DUI).performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("changePassword") != null);
        // New and confirm get the same value, so only the old password decides the outcome.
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
        // The server's refusal arrives asynchronously, so the test waits for the error. The dialog
        // stays open for another try.
        idleUntil(() -> old.getError() != null);
        assertEquals("Incorrect old password", old.getError().toString());
        assertEquals(true, shown.isShowing());
    }

    @Test
    public void theNewPasswordLogsIn() {
        AlertDialog shown = changePassword(PASSWORD, "newpass42");
        // A closed dialog and the done toast mark success.
        idleUntil(() -> !shown.isShowing());
        assertEquals(shown.getContext().getString(R.string.change_password_done), ShadowToast.getTextOfLatestToast());
        assertEquals(HomeActivity_.class.getName(), LoginActivityTest.logInOnScreen(LOGIN, "newpass42").getComponent().getClassName());
    }
}
