package com.briritro.easyerp;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.LoginResponse;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.domain.session.SessionManager;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;

import org.junit.Rule;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The base of the tests against the stand-in: runs the stand-in server in-process on a free loopback
 * port with freshly seeded data for each test, points Rest at it, logs seeded users in, opens home and
 * its drawer's screens, and reads them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandIn {

    /** A seeded user of stubs/resources/stubserver/users.json. */
    public static final String LOGIN = "admin";
    public static final String PASSWORD = "admin123";

    /**
     * The one running server, shared by every static helper. It is set by start and cleared by
     * stop, so helpers reading it outside a test get null.
     */
    private static StubServer server;

    /**
     * Wraps each test: before makes a new server and after stops it, so changes a test makes to
     * seeded data do not reach the next test.
     */
    @Rule
    public final TestRule standIn = new ExternalResource() {
        @Override
        protected void before() {
            start();
        }

        @Override
        protected void after() {
            stop();
        }
    };

    /** Home, as {@link #open} or the test opened it. */
    protected HomeActivity_ home;

    public static StubServer start() {
        // Rest keeps its first address: the first start takes a free port, later ones reuse it.
        String url = System.getProperty(Rest.BASE_URL_PROPERTY);
        try {
            server = new StubServer().start(url == null ? 0 : java.net.URI.create(url).getPort());
        } catch (IOException e) {
            // Rethrown unchecked so the rule's before, which cannot throw IOException, fails the
            // test at once.
            throw new IllegalStateException(e);
        }
        // Written after every start, so the property always names the live server's port.
        System.setProperty(Rest.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    public static void stop() {
        // Guarded so stop does nothing when start failed or stop already ran.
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
        // The map is the login request's body, keyed login and pass, holding the seeded admin's
        // credentials.
        Map<String, String> credentials = new HashMap<>();
        credentials.put("login", LOGIN);
        credentials.put("pass", PASSWORD);
        UserService users = Rest.getInstance().getUserService();
        // toBlocking().first() waits on the calling thread for the first response, so the session
        // exists before it is saved and before the current user is fetched.
        LoginResponse session = users.login(credentials).toBlocking().first();
        SessionManager.getInstance(RuntimeEnvironment.getApplication()).saveSession(session.userId, session.sessionDate);
        return users.getCurrentUser().toBlocking().first();
    }

    public static HomeActivity_ home() {
        return home(logIn());
    }

    public static HomeActivity_ home(UserInfo user) {
        // setup() drives the activity through create, start and resume, so the returned home is
        // already showing the user passed in its intent.
        return Robolectric.buildActivity(HomeActivity_.class,
                HomeActivity_.intentBuilder(RuntimeEnvironment.getApplication()).setUserInfo(user).get())
                .setup().get();
    }

    /**
     * Home, logged in, with an inventory screen's Cached*Presenter made anew: its shared instance keeps
     * the application of the test that made it.
     */
    public static HomeActivity_ home(Class<?> cachedSource) {
        try {
            // The class given must declare a static field named instance, or this ends in
            // IllegalStateException. Nulling it makes the next screen build a new presenter
            // against this test's application.
            java.lang.reflect.Field instance = cachedSource.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return home();
    }

    /** Opens home with the seeded admin, then the module's drawer row titled label; returns its list. */
    protected RecyclerView open(int module, int label) {
        home = home();
        return openFromDrawer(home, module, label);
    }

    /**
     * Picks the module's drawer row titled label, as a tap on it does, and waits until its screen
     * shows rows or its error state; returns its list, laid out.
     */
    public static RecyclerView openFromDrawer(HomeActivity_ home, int module, int label) {
        // The fragment in the list pane before the tap is kept so the wait below ignores it and
        // only the newly shown screen counts.
        android.app.Fragment before = home.getFragmentManager().findFragmentById(R.id.flContainerSecondary_AH);
        int itemIndex = 0;
        // Walks the module's rows from index 0 until one's label is the string resource asked for,
        // e.g. R.string.drawer_crm_companies within CRM. That index is what onItemSelected takes.
        while (DrawerMenuTitles.findItem(module, itemIndex).getLabel() != label) {
            itemIndex++;
        }
        home.onItemSelected(module, itemIndex);
        // Ready means the new screen's list has at least one row, or its error holder is visible.
        // This covers an empty seed as well as a failed load.
        idleUntil(() -> {
            View screen = screen(home, before);
            View list = screen == null ? null : screen.findViewById(R.id.listRecycler);
            View error = screen == null ? null : screen.findViewById(R.id.llHolderError);
            return list != null && ((RecyclerView) list).getAdapter() != null && ((RecyclerView) list).getAdapter().getItemCount() > 0
                    || error != null && error.getVisibility() == View.VISIBLE;
        });
        // Laid out here so its visible rows exist as children for getChildAt.
        return laidOut((RecyclerView) screen(home, before).findViewById(R.id.listRecycler));
    }

    /** The view of the screen in home's list pane, if it is not the one before. */
    private static View screen(HomeActivity_ home, android.app.Fragment before) {
        android.app.Fragment screen = home.getFragmentManager().findFragmentById(R.id.flContainerSecondary_AH);
        // Null both while the pane is empty and while it still holds the old fragment.
        return screen == before || screen == null ? null : screen.getView();
    }

    /** Lays the list out on a phone's screen, so that the rows it shows exist and can be read and tapped. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Exactly 480 by 800 pixels, so the rows that fit in that height are bound as children and
        // rows beyond it are not.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    public static void scrollToEnd(RecyclerView list, int count) {
        // Jumps to the last row, then scrolls 100 pixels further so a scroll fires at the end. It
        // then waits until the adapter holds count rows, failing after the timeout if it never
        // does.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, 100);
        idleUntil(() -> list.getAdapter().getItemCount() == count);
    }

    /** The text the TextView with the id under root shows, or null where there is none. */
    public static String text(View root, int id) {
        View view = root.findViewById(id);
        return view instanceof TextView ? ((TextView) view).getText().toString() : null;
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void awaitText(Activity screen, int id, String expected) {
        idleUntil(() -> expected.equals(text(screen, id)));
    }

    public static void emptySeed(String collection) {
        // Removes the first entry until none is left, reading the collection afresh on each pass.
        while (server.data(collection).size() > 0) {
            server.data(collection).remove(0);
        }
    }

    /** Runs the main looper until the condition holds (network calls finish on Rx threads). */
    public static void idleUntil(BooleanSupplier condition) {
        // Each round drains the main looper's queued work, then checks the condition. Between
        // rounds it sleeps 20 ms so Rx threads can post their results, and after 10 s it fails the
        // test.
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
                // The interrupt flag is set again before failing, so the runner can still see that
                // the thread was interrupted.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
