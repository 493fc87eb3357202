/*
 * Exercises the login screen built by Robolectric from the LoginActivity_ intent builder: a login,
 * a refused password, a missing login, a two-step sign-up, and logging out from home. Each test
 * types into EditTexts by id and clicks the screen's buttons. It then reads one of three results:
 * the next activity start recorded by the shadow, the latest toast, or a field error.
 * logInOnScreen is public and static, so it can be called from outside this class to get the home
 * intent that the real login flow produces.
 */
package com.briritro.easyerp.presentation.screens.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginActivityTest extends StandIn {

    /**
     * The flag goes into the builder's loginActivated extra; true is used by the login tests and
     * false by the sign-up test. setup() takes the activity through create, start and resume
     * before it is returned.
     */
    private static LoginActivity_ open(boolean login) {
        Intent intent = LoginActivity_.create(RuntimeEnvironment.getApplication()).loginActivated(login).get();
        return Robolectric.buildActivity(LoginActivity_.class, intent).setup().get();
    }

    private static void type(LoginActivity_ activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Logs in through the screen and returns the intent that opens home. */
    public static Intent logInOnScreen(String login, String password) {
        // Waits with peekNextStartedActivity, which leaves the intent queued, and only then takes
        // it with getNextStartedActivity, which removes it; using the removing call inside the
        // predicate would consume the intent before it could be returned.
        LoginActivity_ activity = open(true);
        type(activity, R.id.etLogin_VIFL, login);
        type(activity, R.id.etPassword_VIFL, password);
        activity.findViewById(R.id.btnLogin_VIFL).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void aSeededUserLogsInReachesHomeAndLogsOut() {
        // LOGIN and PASSWORD are inherited constants; the returned intent must target
        // HomeActivity_ and carry the user as a parcelable extra.
        Intent home = logInOnScreen(LOGIN, PASSWORD);
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());
        UserInfo user = home.getParcelableExtra(HomeActivity_.USER_INFO_EXTRA);
        assertEquals("admin@example.com", user.email);

        // Home is built from the very intent that login produced, so the user extra reaches the
        // header text checked next.
        HomeActivity_ homeScreen = Robolectric.buildActivity(HomeActivity_.class, home).setup().get();
        TextView shown = (TextView) homeScreen.findViewById(R.id.tvUser_AH);
        assertTrue(shown.getText().toString().contains("Admin"));

        idleUntil(() -> true);
        // Logout is triggered by handing onOptionsItemSelected a RoboMenuItem with the logout id
        // rather than through a shown menu; the login screen's start is then looked for on the
        // application's shadow, not on homeScreen's.
        homeScreen.onOptionsItemSelected(new RoboMenuItem(R.id.menuLogout_MB));
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheServersRefusal() {
        LoginActivity_ activity = open(true);
        type(activity, R.id.etLogin_VIFL, "admin");
        type(activity, R.id.etPassword_VIFL, "wrong1");
        // The toast must match the server's refusal word for word, and no activity may have been
        // started.
        activity.findViewById(R.id.btnLogin_VIFL).performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Incorrect login or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmptyLoginShowsTheRequiredError() {
        LoginActivity_ activity = open(true);
        type(activity, R.id.etPassword_VIFL, "admin123");
        // No wait comes before the assertion, so the required-login error has to be set on the
        // TextInputLayout during the click itself.
        activity.findViewById(R.id.btnLogin_VIFL).performClick();
        assertEquals(activity.getString(R.string.err_login_required),
                ((android.support.design.widget.TextInputLayout) activity.findViewById(R.id.tilLogin_VIFL)).getError());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aNewUserSignsUpAndReachesHome() {
        LoginActivity_ activity = open(false);
        type(activity, R.id.etFirstName_VIFL, "Nina");
        type(activity, R.id.etLastName_VIFL, "Novak");
        type(activity, R.id.etEmail_VIFL, "nina.novak@example.com");
        type(activity, R.id.etPasswordSignUp_VIFL, "secret42");
        // The sign-up button does not finish sign-up; it reveals a second input step, whose
        // container must be visible before phone, company and website are typed.
        activity.findViewById(R.id.btnSignUp_VIFL).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.flInput_VIFSD).getVisibility());
        type(activity, R.id.etPhone_VIFSD, "+380501234567");
        type(activity, R.id.etCompanyName_VIFSD, "Novak Trade");
        type(activity, R.id.etWeb_VIFSD, "www.novak.example.com");
        // Continue sends the full sign-up; the home intent must then carry a profile name made of
        // the typed first and last names joined by one space.
        activity.findViewById(R.id.btnContinue_VIFSD).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());
        assertEquals("Nina Novak", ((UserInfo) home.getParcelableExtra(HomeActivity_.USER_INFO_EXTRA)).profile.profileName);
    }
}
