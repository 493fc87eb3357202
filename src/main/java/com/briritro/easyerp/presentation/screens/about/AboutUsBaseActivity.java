/*
 * Holds the About screen's toolbar, tabs and pager and sets them up once a subclass has assigned
 * them. initViews configures the action bar with a back indicator, fills the pager from three
 * string resources, and links the tabs to the pager. The presenter and data hooks are empty, so
 * the screen shows only these fixed pages.
 */
package com.briritro.easyerp.presentation.screens.about;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.adapters.crm.AboutPagerAdapter;
import com.briritro.easyerp.presentation.screens.about.AboutUsContract.AboutUsPresenter;
import com.briritro.easyerp.presentation.screens.about.AboutUsContract.AboutUsPresenterHolder;

public class AboutUsBaseActivity extends AppCompatActivity implements AboutUsPresenterHolder {

    protected Toolbar toolbar;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    /**
     * Precondition: toolbar, tabLayout and viewPager must already be assigned. The adapter is
     * attached first so that setupWithViewPager builds the tabs from its pages.
     */
    protected void initViews() {
        setupToolbar();
        viewPager.setAdapter(new AboutPagerAdapter(getSupportFragmentManager(),
                getString(R.string.app_name),
                getString(R.string.powered_by),
                getString(R.string.libraries)));
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void setPresenter(AboutUsPresenter presenter) {

    }

    private void setupToolbar() {
        // Must come first: getSupportActionBar only returns this toolbar's bar after
        // setSupportActionBar.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // With a null action bar the up arrow is never shown.
        if (actionBar != null) {
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
    }

    @Override
    public void loadData() {
    }

    /**
     * Fixed label for this screen.
     */
    @Override
    public String getScreenName() {
        return "About us screen";
    }

    /**
     * Up navigation behaves like the system back button.
     */
    protected void navigateBack() {
        onBackPressed();
    }
}
