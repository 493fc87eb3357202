/*
 * Base host activity that swaps BaseFragment screens between a main and a secondary container, and
 * keeps the home icon, title and menus in step with the fragment back stack. hasDrawer with
 * fullScreen false selects drawer mode: menus live on menuToolbar and the hamburger icon stays.
 * Otherwise menus use the action bar, and the icon becomes a back arrow once the back stack holds
 * entries. Subclasses assign toolbar and menuToolbar, then call setupToolbar and
 * addBackStackListener.
 */
package com.briritro.easyerp.presentation.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.screens.about.AboutUsActivity_;
import com.briritro.easyerp.presentation.screens.tutorial.TutorialActivity_;

public abstract class BaseActivity extends android.support.v7.app.AppCompatActivity implements NavigationHost {

    protected Toolbar toolbar;
    protected Toolbar menuToolbar;

    public boolean hasDrawer;
    public boolean fullScreen;

    protected String title;
    protected String defaultTitle;

    /******************************Private*****************************************/
    private void showFragment(BaseFragment fragment, int containerId, boolean needBackstack) {
        if (fragment != null) {
            final FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(containerId, fragment, fragment.getClass().getSimpleName());
            if (needBackstack) {
                transaction.addToBackStack(null);
            }
            transaction.commitAllowingStateLoss();
        } else {
            final Fragment existFragment = getFragmentManager().findFragmentById(containerId);
            if (existFragment != null) {
                getFragmentManager().beginTransaction().remove(existFragment).commitAllowingStateLoss();
            }
        }
    }

    /**
     * Stores the raw title but shows defaultTitle when it is null or empty; applyTitle(null)
     * leaves title null and displays defaultTitle.
     */
    private void applyTitle(String title) {
        this.title = title;
        setTitle(TextUtils.isEmpty(this.title) ? defaultTitle : this.title);
    }

    private void updateNavigationIcon() {
        // Does nothing before setSupportActionBar has run.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(getNavigationIconRes());
        }
    }

    private void notifyBackPressedFragment() {
        // Runs after back handling so that a selectable list in the secondary container drops its
        // selection.
        final Fragment currentFragment = getFragmentManager().findFragmentById(getSecondaryContainerId());

        if (currentFragment != null && currentFragment instanceof SelectableListView) {
            ((SelectableListView) currentFragment).resetSelection();
        }
    }

    /******************************Implementation**********************************/
    @Override
    public void fillMenu(Menu menu) {
        // Clearing first stops repeated calls from stacking duplicate items.
        menu.clear();
        getMenuInflater().inflate(R.menu.menu_base, menu);
    }

    @Override
    public void replaceFragment(final BaseFragment fragment) {
        // Outside full screen the top entry is popped before the push, so with one entry present
        // one is popped and one pushed and the depth stays at one. In full screen, entries
        // accumulate and back walks through earlier screens.
        if (!fullScreen && getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        }
        showFragment(fragment, getMainContainerId(), true);
    }

    @Override
    public void replaceFragmentWithTitle(final BaseFragment fragment, String title) {
        // No back-stack entry is added here, so back does not undo this swap; the top entry is
        // popped in either mode.
        applyTitle(title);

        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStackImmediate();
        }
        showFragment(fragment, getSecondaryContainerId(), false);
    }

    /******************************From navigation hook********************************/


    protected abstract void setNavigationVisible(boolean visible);

    protected abstract void initViews();

    protected abstract int getSecondaryContainerId();

    protected abstract int getMainContainerId();

    protected void logout() {
    }

    /******************************From itself*************************************/
    protected void addBackStackListener() {
        // Not called by this class; without it the icon is updated only in setupToolbar.
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                updateNavigationIcon();
            }
        });
    }

    protected void setupToolbar() {
        // toolbar must be assigned before this; the stored title, or defaultTitle, is applied
        // last.
        setSupportActionBar(toolbar);
        final android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            updateNavigationIcon();
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        applyTitle(title);
    }

    protected int getNavigationIconRes() {
        // For example, full screen with two back-stack entries gives the back arrow, while drawer
        // mode always gives the hamburger.
        return (getFragmentManager().getBackStackEntryCount() == 0 || (hasDrawer && !fullScreen))
                ? R.drawable.ic_hamburger_menu
                : R.drawable.ic_back;

    }

    @Override
    public boolean isDrawerEnabled() {
        return hasDrawer;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public Toolbar getMenuToolbar() {
        return menuToolbar;
    }

    @Override
    public void resetToolbarMenu() {
        // Undoes a fragment's toolbar menu; clicks then go to the activity's own
        // onOptionsItemSelected.
        menuToolbar.getMenu().clear();
        menuToolbar.inflateMenu(R.menu.menu_base);
        menuToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
    }

    protected void openTutorial() {
        TutorialActivity_.intentBuilder(this).setPreview(true).start();
    }

    @Override
    public void onBackPressed() {
        // In drawer mode a non-empty back stack finishes the activity rather than popping.
        // Otherwise one entry is popped, and default back runs only when nothing was popped. Both
        // non-finishing paths then reset the secondary list's selection.
        if (hasDrawer && !fullScreen) {
            if (getFragmentManager().getBackStackEntryCount() > 0) {
                finish();
            } else {
                super.onBackPressed();
                notifyBackPressedFragment();
            }
        } else {
            // The platform's own back no longer pops framework fragments: pop them here first.
            if (!getFragmentManager().popBackStackImmediate()) {
                super.onBackPressed();
            }
            notifyBackPressedFragment();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Drawer mode puts the base items on menuToolbar instead of the action-bar menu; returning
        // true keeps the menu shown.
        if (hasDrawer && !fullScreen) {
            resetToolbarMenu();
        } else {
            getMenuInflater().inflate(R.menu.menu_base, menu);
        }
        return true;
    }

    protected void openAboutUs() {
        AboutUsActivity_.intentBuilder(this).start();
    }

    protected void refreshNavigation() {
        // Visible exactly when getNavigationIconRes would pick the hamburger.
        final boolean enable = (getFragmentManager().getBackStackEntryCount() == 0
                || (hasDrawer && !fullScreen));
        setNavigationVisible(enable);
    }

    @Override
    public void onDrawerOpen() {
    }

    @Override
    public void onDrawerClose() {
    }
}
