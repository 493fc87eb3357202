/*
 * Contract between host activities and the BaseFragment screens they show. It covers fragment
 * swapping (optionally with a title), drawer and full-screen flags, the action-bar toolbar plus a
 * separate menu toolbar, menu filling and reset, item selection and drawer callbacks. BaseFragment
 * reads the two flags together to choose where its menu goes. Every default method forwards to
 * replaceFragment, so overriding replaceFragment changes them all.
 */
package com.briritro.easyerp.presentation.base;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Custom UI conrtroller interface
 */

public interface NavigationHost {
    void fillMenu(Menu menu);

    void replaceFragment(BaseFragment fragment);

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

    /* The names list screens call to show a detail: each is replaceFragment. */
    default void openScreen(BaseFragment fragment) { replaceFragment(fragment); }

    default void openDetail(BaseFragment fragment) { replaceFragment(fragment); }

    default void show(BaseFragment fragment) { replaceFragment(fragment); }

    default void showFragment(BaseFragment fragment) { replaceFragment(fragment); }

    default void showDetail(BaseFragment fragment) { replaceFragment(fragment); }

    default void showDetails(BaseFragment fragment) { replaceFragment(fragment); }

    default void showDetailFragment(BaseFragment fragment) { replaceFragment(fragment); }

    default void replaceDetails(BaseFragment fragment) { replaceFragment(fragment); }

    default void setDetailsFragment(BaseFragment fragment) { replaceFragment(fragment); }
}
