package com.briritro.easyerp;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app run by hand (AppLauncher starts it; `mvn test` skips it): opens the manifest's launcher
 * activity, prints the screen, then reads commands, one a line:
 * type ID TEXT, click ID, menu ID, show, quit (ID: a view id name such as btnLogin_AT). Each
 * click or menu prints the screen it leads to.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {

    static final String LAUNCH_PROPERTY = "easyerp.launch";

    private Activity current;
    private int toasts;

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(System.getProperty(LAUNCH_PROPERTY) != null);
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Commands: type ID TEXT | click ID | tap TEXT | menu ID | back | show | quit");
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                if (!command(words)) {
                    break;
                }
            } catch (RuntimeException wrong) {
                System.out.println("! " + wrong.getMessage());
            }
        }
    }

    /** Runs one command and prints the screen it leaves; false on quit. */
    private boolean command(String[] words) throws ClassNotFoundException {
        if (words[0].equals("quit")) {
            return false;
        } else if (words[0].equals("type") && words.length == 3) {
            ((EditText) view(words[1])).setText(words[2]);
        } else if (words[0].equals("click") && words.length > 1) {
            view(words[1]).performClick();
            settle();
        } else if (words[0].equals("tap") && words.length > 1) {
            String text = String.join(" ", java.util.Arrays.asList(words).subList(1, words.length));
            View shown = shown(current.getWindow().getDecorView(), text);
            if (shown == null) {
                throw new IllegalArgumentException("No text on this screen: " + text);
            }
            while (!shown.isClickable() && shown.getParent() instanceof View) {
                shown = (View) shown.getParent();
            }
            shown.performClick();
            settle();
        } else if (words[0].equals("back")) {
            current.onBackPressed();
            settle();
        } else if (words[0].equals("menu") && words.length > 1) {
            current.onOptionsItemSelected(new RoboMenuItem(id(words[1])));
            settle();
        } else if (words[0].equals("show")) {
            print();
        } else {
            System.out.println("?");
        }
        return true;
    }

    private void open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        current = Robolectric.buildActivity(type, intent).setup().get();
        settle();
    }

    /** Lets network answers arrive, follows the app to the screen it opens, and prints it. */
    private void settle() throws ClassNotFoundException {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                break;
            }
        }
        print();
    }

    private void print() {
        System.out.println("=== " + current.getClass().getSimpleName() + " ===");
        print(current.getWindow().getDecorView(), "");
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? safeName(view.getId()) : null;
        StringBuilder line = new StringBuilder();
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            line.append('[').append(((EditText) view).getHint()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append('"');
        }
        if (view instanceof TextInputLayout && ((TextInputLayout) view).getError() != null) {
            line.append(" error: ").append(((TextInputLayout) view).getError());
        }
        if (view instanceof TextView && ((TextView) view).getError() != null) {
            line.append(" error: ").append(((TextView) view).getError());
        }
        if (name != null && !name.startsWith("android:") || line.length() > 0) {
            System.out.println(indent + (name != null ? name + " " : "") + line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private String safeName(int id) {
        try {
            String name = current.getResources().getResourceName(id);
            return name.startsWith(current.getPackageName() + ":") ? name.substring(name.indexOf('/') + 1) : "android:";
        } catch (RuntimeException unnamed) {
            return null;
        }
    }

    private int id(String name) {
        int id = name.startsWith("android:")
                ? current.getResources().getIdentifier(name.substring(8), "id", "android")
                : current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No view id " + name);
        }
        return id;
    }

    /** The last shown TextView whose text is text (a drawer row rather than the header above it). */
    private View shown(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        View found = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = shown(((ViewGroup) view).getChildAt(i), text);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }

    private View view(String name) {
        View view = current.findViewById(id(name));
        if (view == null) {
            throw new IllegalArgumentException("Not on this screen: " + name);
        }
        return view;
    }
}
