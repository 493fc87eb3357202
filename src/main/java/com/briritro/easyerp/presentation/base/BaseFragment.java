/*
 * Base framework fragment bound in onAttach to a host activity, which it keeps both as a
 * NavigationHost and as an Activity. Every host getter returns that object, or null before
 * attachment. Menus come from getMenuResId and isMenuEnabled. In drawer mode outside full screen
 * with the menu enabled, items go on the host's menu toolbar and clicks go to the host; otherwise
 * they use the ordinary options menu.
 */
package com.briritro.easyerp.presentation.base;

import android.app.Activity;
import android.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

public abstract class BaseFragment<T extends NavigationHost> extends Fragment {

    private T host;

    private Activity attachedActivity;

    protected InputMethodManager inputMethodManager;

    /******************************Public*****************************************/
    protected NavigationHost getNavigationHost() {
        return host;
    }

    /**
     * For implement something into onMenuReady but not in OnCreateOptionsMenu
     * e.g initialize MenuItems
     */
    public void onMenuReady(Menu menu) {
        // Do something with ready menu
    }

    protected Activity getAttachedActivity() {
        return attachedActivity;
    }

    /* Other names list screens use for the host. */
    protected NavigationHost getHostActivity() { return host; }

    protected NavigationHost getDetailsHost() { return host; }

    protected NavigationHost getDetailHost() { return host; }

    protected NavigationHost getContentHost() { return host; }

    protected NavigationHost getFragmentHost() { return host; }

    protected NavigationHost getMasterDelegate() { return host; }

    /**
     * The cast needs a host that extends BaseActivity.
     */
    protected BaseActivity getBaseActivity() { return (BaseActivity) attachedActivity; }

    protected Activity getHostContext() { return attachedActivity; }

    /******************************Protected***************************************/
    protected void setupFragment() {
        // Subclasses call this to keep the instance across configuration changes and to receive
        // options-menu callbacks.
        setRetainInstance(true);
        setHasOptionsMenu(true);
    }

    public boolean isMenuEnabled() {
        return false;
    }

    /**
     * Zero means the fragment has no menu of its own; a full-screen host then fills the base menu
     * instead.
     */
    public int getMenuResId() {
        return 0;
    }

    protected void hideKeyboard() {
        if (getView() != null) {
            inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }


    /******************************Implementation**********************************/
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            this.host = (T) activity;
            attachedActivity = activity;
        } catch (ClassCastException exception) {
            throw new RuntimeException("This fragment should have Activity instance");
        }
    }

    /******************************For Creation options menu***************************/
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getMenuResId() != 0) {
            // The same drawer, full-screen and isMenuEnabled test guards onDestroyView and
            // onOptionsItemSelected, so the three must stay in step.
            if ((host.isDrawerEnabled() && !host.isFullScreen()) && isMenuEnabled()) {
                host.getMenuToolbar().inflateMenu(getMenuResId());
                host.getMenuToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        return BaseFragment.this.onOptionsItemSelected(item);
                    }
                });
                onMenuReady(host.getMenuToolbar().getMenu());
            } else {
                inflater.inflate(getMenuResId(), menu);
                onMenuReady(menu);
            }
        } else if (host.isFullScreen()) {
            host.fillMenu(menu);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Puts the host's base menu back on menuToolbar so that this fragment's items do not
        // outlive its view.
        if ((host.isDrawerEnabled() && !host.isFullScreen()) && isMenuEnabled()) {
            host.resetToolbarMenu();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final boolean result;
        // In toolbar-menu mode the item goes to the host and is reported as handled whatever the
        // host returns.
        if ((host.isDrawerEnabled() && !host.isFullScreen()) && isMenuEnabled()) {
            host.onOptionsItemSelected(item);
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    @Override
    public void onStop() {
        super.onStop();
        // hideKeyboard skips this when the fragment has no view.
        hideKeyboard();
    }
}
