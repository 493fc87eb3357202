/*
 * Starts the app the way the launcher does, by building TutorialActivity_ from the package's
 * launch intent, and checks where it leads. With no stored session it shows the tutorial pager
 * with login and sign-up buttons; with a stored one it goes straight to home. The two buttons'
 * intents are each built into a LoginActivity_, so the test can see which container each one
 * opens.
 */
package com.briritro.easyerp.presentation.screens.tutorial;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.StandIn;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.login.LoginActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TutorialActivityTest extends StandIn {

    private TutorialActivity_ launch() {
        // The launch intent only serves as the starting intent; the class built is always
        // TutorialActivity_.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.briritro.easyerp");
        ActivityController<?> controller = Robolectric.buildActivity(TutorialActivity_.class, launcher).setup();
        return (TutorialActivity_) controller.get();
    }

    @Test
    public void launcherShowsTheTutorialWhoseLogInOpensTheLoginTabAndSignUpTheSignUpTab() {
        TutorialActivity_ activity = launch();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vpTutorial_AT);
        // The pager must offer 10 pages, and its first child must carry the first tutorial title.
        assertEquals(10, pager.getAdapter().getCount());
        TextView title = (TextView) pager.getChildAt(0).findViewById(R.id.tvTitle_VTI);
        assertEquals(activity.getString(R.string.tutorial_1), title.getText().toString());

        activity.findViewById(R.id.btnLogin_AT).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity_.class.getName(), login.getComponent().getClassName());
        // The login button's intent is built into a real LoginActivity_, whose login container
        // must then be visible.
        LoginActivity_ loginScreen = Robolectric.buildActivity(LoginActivity_.class, login).setup().get();
        assertEquals(View.VISIBLE, loginScreen.findViewById(R.id.llContainerLogIn_VIFL).getVisibility());

        activity.findViewById(R.id.btnSignUp_AT).performClick();
        // getNextStartedActivity removed the login intent above, so this call returns the one that
        // sign-up started.
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        LoginActivity_ signUpScreen = Robolectric.buildActivity(LoginActivity_.class, signUp).setup().get();
        assertEquals(View.VISIBLE, signUpScreen.findViewById(R.id.llContainerSignUp_VIFL).getVisibility());
        assertEquals(View.GONE, signUpScreen.findViewById(R.id.llContainerLogIn_VIFL).getVisibility());
    }

    @Test
    public void aStoredValidSessionGoesHome() {
        // logIn stores a session before launch; the tutorial must then start home by itself, and
        // the wait peeks so that the intent is still queued for the next line.
        UserInfo admin = logIn();
        TutorialActivity_ activity = launch();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), home.getComponent().getClassName());
        UserInfo shown = home.getParcelableExtra(HomeActivity_.USER_INFO_EXTRA);
        // The user in the extra must match the logged-in user's email and carry a non-empty
        // profile name.
        assertEquals(admin.email, shown.email);
        assertTrue(shown.profile.profileName.length() > 0);
    }
}
