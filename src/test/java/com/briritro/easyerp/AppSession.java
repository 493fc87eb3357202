/*
 * Drives the app interactively inside a Robolectric test. run() opens the launcher activity and
 * reads commands from standard input, and command() acts on the screen and then calls settle().
 * settle() idles the main looper, follows any activity the app starts and prints the view tree.
 * The shown activity, its controller and a stack of stopped controllers below it act as the task's
 * back stack: open() pushes onto it and settle() pops back when the shown activity finishes.
 * Commands name views by resource id name and search under root(), so they reach the popup, else
 * the dialog, else the activity.
 */
package com.briritro.easyerp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** The app run by hand (AppLauncher starts it; `mvn test` skips it): opens the launcher activity and runs the README's commands. */
@RunWith(RobolectricTestRunner.class)
public class AppSession {

    /**
     * Without this property, the assumption in run() skips the test, so a plain test run passes it
     * over.
     */
    static final String LAUNCH_PROPERTY = "easyerp.launch";

    private Activity current;
    private ActivityController<? extends Activity> controller;
    /** The activities below the shown one, the nearest first. */
    private final Deque<ActivityController<? extends Activity>> below = new ArrayDeque<>();
    /**
     * How many toasts have been printed so far, so that print() reports only a newer one.
     */
    private int toasts;
    /**
     * The launch intent, kept so that "start" can reopen it as a new task.
     */
    private Intent launcher;

    @Test
    public void run() throws Exception {
        Assume.assumeTrue(System.getProperty(LAUNCH_PROPERTY) != null);
        launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launcher);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("Commands: type ID[#N] TEXT | click ID | tap TEXT | row ID N | menu ID | search [TEXT] | scroll | swipe ID N | refresh | back | start | show | quit");
        for (String line; (line = in.readLine()) != null; ) {
            // Splits into at most three words: the command, its first argument, and the rest kept
            // whole, so typed text may contain spaces.
            String[] words = line.trim().split("\\s+", 3);
            // A RuntimeException from one command prints its message and the loop goes on. A
            // checked exception ends the run, and otherwise only quit or the end of input ends the
            // session.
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
    private boolean command(String[] words) throws Exception {
        // rest joins every word after the command, e.g. "tap Save draft" gives "Save draft".
        String rest = String.join(" ", Arrays.asList(words).subList(1, words.length));
        if (words[0].equals("quit")) {
            return false;
        } else if (words[0].equals("type") && words.length == 3) {
            type(view(words[1]), words[2]);
        } else if (words[0].equals("show")) {
            print();
            return true;
        } else if (words[0].equals("click") && words.length > 1) {
            view(words[1]).performClick();
        } else if (words[0].equals("tap") && words.length > 1) {
            // The last matching text in drawing order wins.
            View shown = null;
            for (TextView text : views(root(), TextView.class, new ArrayList<>())) {
                shown = rest.contentEquals(text.getText()) ? text : shown;
            }
            if (shown == null) {
                throw new IllegalArgumentException("No text on this screen: " + rest);
            }
            // Climbs to the nearest clickable ancestor but stops at a list's row, since a row is
            // clicked through its AdapterView rather than by its own click.
            while (!shown.isClickable() && shown.getParent() instanceof View && !(shown.getParent() instanceof AdapterView)) {
                shown = (View) shown.getParent();
            }
            if (shown.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) shown.getParent();
                int position = list.getPositionForView(shown);
                list.performItemClick(shown, position, list.getItemIdAtPosition(position));
            } else {
                shown.performClick();
            }
        } else if (words[0].equals("row") && words.length == 3) {
            // The command counts rows from 1 and the list from 0.
            row(view(words[1]), Integer.parseInt(words[2]) - 1);
        } else if (words[0].equals("start")) {
            // CLEAR_TASK makes open() destroy every activity below before starting the launcher
            // again.
            open(new Intent(launcher).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
            return true;
        } else if (words[0].equals("refresh")) {
            // The last refresh layout found in drawing order is the one pulled.
            List<SwipeRefreshLayout> pulls = views(root(), SwipeRefreshLayout.class, new ArrayList<>());
            // As a user's pull does: the spinner shows, then the screen's listener runs.
            pulls.get(pulls.size() - 1).setRefreshing(true);
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pulls.get(pulls.size() - 1), "mListener").onRefresh();
        } else if (words[0].equals("back")) {
            // As a device's back key: through the open popup's, dialog's or activity's window (the activity's collapses an open search box first).
            View window = root();
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (words[0].equals("menu") && words.length > 1) {
            // The up button is sent straight to the activity as an options item with the
            // framework's home id. Any other name goes through item(), which performs it, and the
            // command throws when the item is missing or hidden.
            if (rest.equals("android:home")) {
                current.onOptionsItemSelected(new RoboMenuItem(id(rest)));
            } else if (item(rest) == null) {
                throw new IllegalArgumentException("Not on this screen: " + rest);
            }
        } else if (words[0].equals("search")) {
            MenuItem item = item(null);
            // item(null) picks the toolbar item whose action view is a SearchView.
            if (item == null || !item.isVisible()) {
                throw new IllegalArgumentException("Not on this screen: search");
            }
            SearchView search = (SearchView) item.getActionView();
            if (rest.isEmpty()) {
                // An empty search clears the box with its close button and collapses it; otherwise
                // the box expands and the text is submitted.
                search.findViewById(id("search_close_btn")).performClick();
                item.collapseActionView();
            } else {
                item.expandActionView();
                search.setQuery(rest, true);
            }
        } else if (words[0].equals("scroll")) {
            // Scrolls the first shown RecyclerView in drawing order to its last adapter position.
            RecyclerView list = views(root(), RecyclerView.class, new ArrayList<>()).get(0);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (words[0].equals("swipe") && words.length == 3) {
            ((ViewPager) view(words[1])).setCurrentItem(Integer.parseInt(words[2]), false);
        } else {
            // Unknown or malformed commands print "?" and skip settle(), so the screen is not
            // printed again.
            System.out.println("?");
            return true;
        }
        // Every command that acts ends here, so its output is the screen the command leads to.
        settle();
        return true;
    }

    private void open(Intent intent) throws Exception {
        // Only explicit intents arrive here: the launcher intent names its component, and settle()
        // opens only intents that have one.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The shown activity is paused and stopped, not destroyed, so that back can restart it
        // later.
        if (controller != null) {
            below.push(controller.pause().stop());
        }
        // Drops the activities that finished, or all of them for a new task.
        while (!below.isEmpty() && (below.peek().get().isFinishing() || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)) {
            below.pop().destroy();
        }
        // Robolectric's setup() runs create, start, post-create, resume and visible, and window
        // focus is then given as a device would give it.
        controller = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true);
        current = controller.get();
        // Marks the window shown, as a device does (a search box's suggestions show only in a shown window).
        ReflectionHelpers.setField(ReflectionHelpers.getField(current.getWindow().getDecorView(), "mAttachInfo"), "mWindowVisibility", View.VISIBLE);
        // This settle() may itself open a further activity when the new one starts another right
        // away, so open and settle call each other in turn.
        settle();
    }

    /** Lets network answers arrive, follows the app to the screen it opens, and prints it. */
    private void settle() throws Exception {
        // A fixed 1.5-second wall-clock window, idled in 50 ms looper steps with a 50 ms sleep
        // between them, so work done off the main thread has real time to post back.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            // Starts are looked for on the activity first and then on the application, which also
            // catches starts made with an application context.
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // An explicit intent opens its activity, whose own settle() prints the screen, so this
            // one returns at once. An implicit one, such as a link or a dial, is only printed.
            if (next != null && next.getComponent() != null) {
                open(next);
                return;
            } else if (next != null) {
                System.out.println("[intent] " + next.getAction() + " " + next.getData());
            }
            // When the shown activity has finished, it is destroyed and the one below is restarted
            // and resumed in its place, as back does on a device.
            if (current.isFinishing() && !below.isEmpty()) {
                controller.pause().stop().destroy();
                controller = below.pop();
                current = controller.restart().resume().get();
            }
            Thread.sleep(50);
        }
        // An open dialog takes the activity window's focus, which closes a search box's suggestions.
        if (current.hasWindowFocus() != (dialog() == null)) {
            // Focus goes to the activity window only when no dialog is open, and it is changed
            // only when it differs.
            controller.windowFocusChanged(dialog() == null);
        }
        print();
    }

    private void print() {
        // Prints the activity, then any open dialog and popup, each as an indented tree, then the
        // latest toast when a new one was shown since the last print.
        System.out.println("=== " + current.getClass().getSimpleName() + (current.isFinishing() ? " (finished)" : "") + " ===");
        print(current.getWindow().getDecorView(), "");
        if (dialog() != null) {
            System.out.println("--- dialog ---");
            print(dialog().getWindow().getDecorView(), "");
        }
        if (popup() != null) {
            System.out.println("--- popup ---");
            print(popup(), "");
        }
        // Only the latest toast's text is read, so two toasts in one step print once, with the
        // second one's text.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("[toast] " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void print(View view, String indent) {
        // Hidden and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = safeName(view.getId());
        StringBuilder line = new StringBuilder();
        // An empty field shows its hint in brackets, and other text shows in quotes.
        if (view instanceof EditText && ((EditText) view).getText().length() == 0) {
            line.append('[').append(((EditText) view).getHint()).append(']');
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append('"').append(((TextView) view).getText()).append('"');
        }
        CharSequence error = view instanceof TextInputLayout ? ((TextInputLayout) view).getError()
                : view instanceof TextView ? ((TextView) view).getError() : null;
        if (error != null) {
            line.append(" error: ").append(error);
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            line.append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows");
        }
        // Images are named by the resource Robolectric recorded when the drawable was created, so
        // drawables built in code print no name.
        String image = view instanceof ImageView && ((ImageView) view).getDrawable() != null
                ? safeName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId()) : null;
        if (image != null) {
            line.append(" image: ").append(image);
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        StringBuilder items = new StringBuilder();
        if (view instanceof Toolbar && item(((Toolbar) view).getMenu(), "", items) == null && items.length() > 0) {
            line.append(" menu:").append(items);
        }
        // A line is printed for a view with an app id or with something to report. Views with only
        // a framework id or no id are passed over, but their children are still printed.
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
        // Resource ids carry their package in the top byte, so ids of 0xFFFFFF and below, such as
        // ids generated at run time, are treated as unnamed.
        if (id <= 0xFFFFFF) {
            return null;
        }
        try {
            String name = current.getResources().getResourceName(id);
            // The name keeps only the part after the slash, with "android:" in front for framework
            // ids, so app ids print as their bare entry name.
            return (name.startsWith(current.getPackageName() + ":") ? "" : "android:") + name.substring(name.indexOf('/') + 1);
        } catch (RuntimeException unnamed) {
            return null;
        }
    }

    /**
     * The reverse of safeName: "android:" names are looked up in the framework package and others
     * in the app's, and an unknown name throws.
     */
    private int id(String name) {
        int id = name.startsWith("android:")
                ? current.getResources().getIdentifier(name.substring(8), "id", "android")
                : current.getResources().getIdentifier(name, "id", current.getPackageName());
        if (id == 0) {
            throw new IllegalArgumentException("No view id " + name);
        }
        return id;
    }

    /** The shown views of a type under view, in drawing order. */
    private <T> List<T> views(View view, Class<T> type, List<T> found) {
        // A hidden view hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() == View.VISIBLE) {
            if (type.isInstance(view)) {
                found.add(type.cast(view));
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** The latest shown dialog still open, or null. */
    private Dialog dialog() {
        Dialog open = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // The list holds every dialog shown so far, so the last one still showing is taken.
            open = dialog.isShowing() ? dialog : open;
        }
        return open;
    }

    /** The open popup's views (suggestions, a spinner's entries, a popup window), or null. */
    private View popup() {
        View open = null;
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            // Popup windows are told apart from other window roots by that class's simple name,
            // and the last one found is returned.
            open = window.getClass().getSimpleName().equals("PopupDecorView") ? window : open;
        }
        return open;
    }

    /** The open popup's views, or else the open dialog's, or else the shown activity's. */
    private View root() {
        return popup() != null ? popup() : dialog() != null ? dialog().getWindow().getDecorView() : current.getWindow().getDecorView();
    }

    /** Chooses the toolbar item whose id name or title is key (null: the search box); null if none. */
    private MenuItem item(String key) {
        // Only toolbars in the activity window are searched, not a dialog's.
        for (Toolbar toolbar : views(current.getWindow().getDecorView(), Toolbar.class, new ArrayList<>())) {
            MenuItem item = item(toolbar.getMenu(), key, new StringBuilder());
            // A named item that is found but hidden counts as missing. A found named item is
            // performed through its menu as a tap would be, while the search item is only
            // returned.
            if (item != null && key != null && !item.isVisible()) {
                throw new IllegalArgumentException("Not on this screen: " + key);
            } else if (item != null) {
                if (key != null) {
                    toolbar.getMenu().performIdentifierAction(item.getItemId(), 0);
                }
                return item;
            }
        }
        return null;
    }

    /** The item in menu or its submenus that key names, listing the visible items before it. */
    private MenuItem item(Menu menu, String key, StringBuilder list) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            String name = safeName(item.getItemId());
            if (key == null ? item.getActionView() instanceof SearchView : key.equals(name) || key.equals(String.valueOf(item.getTitle()))) {
                return item;
            }
            // Only visible items are listed and only visible submenus are searched, with a
            // submenu's items listed between " (" and " )".
            if (item.isVisible()) {
                list.append(' ').append(name != null ? name : "\"" + item.getTitle() + "\"");
            }
            MenuItem inside = item.hasSubMenu() && item.isVisible() ? item(item.getSubMenu(), key, list.append(" (")) : null;
            if (inside != null) {
                return inside;
            }
            list.append(item.hasSubMenu() && item.isVisible() ? " )" : "");
        }
        return null;
    }

    /** The shown view with the id name, or with ID#N the Nth of them. */
    private View view(String name) {
        // Example: "etName#2" gives the second shown view with id etName in drawing order; #0 or a
        // negative N never matches and throws.
        String[] key = name.split("#");
        int id = id(key[0]);
        int n = key.length > 1 ? Integer.parseInt(key[1]) : 1;
        for (View view : views(root(), View.class, new ArrayList<>())) {
            if (view.getId() == id && --n == 0) {
                return view;
            }
        }
        throw new IllegalArgumentException("Not on this screen: " + name);
    }

    /** Scrolls the list (a RecyclerView or an AdapterView) to the row at position and clicks it. */
    private void row(View list, int position) {
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
        } else {
            ((AdapterView<?>) list).setSelection(position);
        }
        // One 50 ms idle lets the list lay out the row it scrolled to, so the row's view exists
        // before the click.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView.performClick();
        } else {
            AdapterView<?> rows = (AdapterView<?>) list;
            // An AdapterView's children cover only the visible rows, so the child index is the
            // position minus the first visible position.
            rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
        }
    }

    /** Types into a field, or sets the number or date (YYYY-MM-DD) picker that holds the view. */
    private void type(View view, String text) {
        // Walks from the view up through its parents, so naming any view inside a picker sets that
        // picker, and the first picker found wins.
        for (View picker = view; picker != null; picker = picker.getParent() instanceof View ? (View) picker.getParent() : null) {
            if (picker instanceof NumberPicker) {
                ((NumberPicker) picker).setValue(Integer.parseInt(text));
                return;
            } else if (picker instanceof DatePicker) {
                // The text's month is 1-based and DatePicker's is 0-based, so a month written as
                // 03 is passed as 2.
                String[] date = text.split("-");
                ((DatePicker) picker).updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
                return;
            }
        }
        ((EditText) view).setText(text);
    }
}
