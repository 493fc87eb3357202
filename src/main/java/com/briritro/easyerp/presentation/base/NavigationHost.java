package com.briritro.easyerp.presentation.base;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Custom UI conrtroller interface
 */

public interface NavigationHost {
    void fillMenu(Menu menu);

    /**
     * Shows the fragment in the main container.
     */
    void replaceFragment(BaseFragment fragment);

    /**
     * Sets the title and shows the fragment in the secondary container, with no back-stack entry.
     */
    void replaceFragmentWithTitle(BaseFragment fragment, String title);

    boolean isDrawerEnabled();

    boolean isFullScreen();

    /**
     * For toolbar receiving
     *
     * @return toolbar
     */
    Toolbar getToolbar();

    /**
     * Toolbar that hosts the menus of fragments
     */
    Toolbar getMenuToolbar();

    void resetToolbarMenu();

    boolean onOptionsItemSelected(MenuItem item);

    void onDrawerOpen();

    void onDrawerClose();
}
