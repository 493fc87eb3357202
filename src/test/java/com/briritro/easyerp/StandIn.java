package com.briritro.easyerp;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Test support: runs the stand-in server in-process on a free loopback port with freshly seeded
 * data, points Rest at it, logs seeded users in and opens home. Start it in @Before, stop it in
 * @After.
 */
public final class StandIn {

    /** A seeded user of stubs/resources/stubserver/users.json. */
    public static final String LOGIN = "admin";
    public static final String PASSWORD = "admin123";

    private static StubServer server;

    private StandIn() {
    }

    public static StubServer start() {
        // Rest keeps its first address: the first start takes a free port, later ones reuse it.
        String url = System.getProperty(Rest.BASE_URL_PROPERTY);
        try {
            server = new StubServer().start(url == null ? 0 : java.net.URI.create(url).getPort());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(Rest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    public static StubServer server() {
        return server;
    }

    /** Logs the seeded admin in: the session (cookie, user id, date) is stored where the app keeps it. */
    public static UserInfo logIn() {
        return logIn(LOGIN, PASSWORD);
    }

    public static UserInfo logIn(String login, String password) {
        Map<String, String> credentials = new HashMap<>();
        credentials.put("login", login);
        credentials.put("pass", password);
        UserService users = Rest.getInstance().getUserService();
        LoginResponse session = users.login(credentials).toBlocking().first();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).saveSession(session.userId, session.sessionDate);
        return users.getCurrentUser().toBlocking().first();
    }

    /** Home, with the seeded admin logged in. */
    public static HomeActivity_ home() {
        return home(logIn());
    }

    /** Home for a user already logged in. */
    public static HomeActivity_ home(UserInfo user) {
        return Robolectric.buildActivity(HomeActivity_.class,
                HomeActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setUserInfo(user).get())
                .setup().get();
    }

    /** Picks the module's drawer row titled label, as a tap on it does. */
    public static void openDrawerRow(HomeActivity_ home, int module, int label) {
        int itemIndex = 0;
        while (DrawerMenuTitles.findItem(module, itemIndex).getLabel() != label) {
            itemIndex++;
        }
        home.onItemSelected(module, itemIndex);
    }

    /** The text the TextView with the id under root shows. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds (network calls finish on Rx threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
