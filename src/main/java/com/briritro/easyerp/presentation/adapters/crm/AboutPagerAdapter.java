/*
 * Three-tab pager for the about screen, with titles passed to the constructor. getItem builds a
 * new fragment for each position: the social about page, the powered-by about page and the
 * libraries list.
 */
package com.briritro.easyerp.presentation.adapters.crm;

import com.briritro.easyerp.presentation.base.ActivityBoundFragment;
import com.briritro.easyerp.presentation.screens.about.social.AboutFragment;
import com.briritro.easyerp.presentation.screens.about.libraries.LibrariesFragment;

import java.util.Arrays;

public class AboutPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

    private static final int PAGE_COUNT = 3;
    private final String[] titles;

    public AboutPagerAdapter(android.support.v4.app.FragmentManager fragmentManager, String... titles) {
        super(fragmentManager);
        // copyOf pads or truncates to three titles. For example, passing two titles leaves
        // position 2 with a null title.
        this.titles = Arrays.copyOf(titles, PAGE_COUNT);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        ActivityBoundFragment startedFragment = null;
        switch (position) {
            case 0:
                startedFragment = AboutFragment.builder().build();
                break;
            case 1:
                // A different class also named AboutFragment, from the poweredby package, so it is
                // referenced by its full name.
                startedFragment = com.briritro.easyerp.presentation.screens.about.poweredby.AboutFragment.newFactory().build();
                break;
            case 2:
                startedFragment = LibrariesFragment.builder().build();
                break;
        }
        // Any position outside 0 to 2 returns null.
        return startedFragment;
    }
}
