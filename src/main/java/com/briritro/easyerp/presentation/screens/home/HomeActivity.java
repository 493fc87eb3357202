/*
 * HomeActivity_ binds the views and calls afterViews, which sets up the drawer and containers and
 * then creates HomeScreen. HomeScreen's results come back as showUserInfo, showError and
 * openLoginScreen. userInfo is the one piece of state both sides share: it arrives as an extra or
 * from a load, is shown in the toolbar text and drawer header, and gates the profile dialog. On
 * phones the two content containers take turns with the back stack; on tablets both stay visible.
 */
package com.briritro.easyerp.presentation.screens.home;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.BaseApplication;
import com.briritro.easyerp.presentation.base.BaseActivity;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuClickListener;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawer;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuDrawerParent;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.MenuState;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuItem;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.dialog.UserInfoFragment;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.Preferences;

/**
 * Home after log in: the drawer (modules and their screens, the user in its header), the screen
 * picked in it, and the base menu (tutorial, about, log out). HomeScreen loads or refreshes the
 * signed-in user. HomeActivity_ binds the fields. The toolbar's hamburger opens the drawer on the
 * list of modules; picking a module shows its screens, picking a screen opens it. A tap on the
 * user in the header opens the profile dialog.
 */
public class HomeActivity extends BaseActivity implements HomeScreen.HomeView, MenuClickListener {

    /**
     * Set from the intent extra before the views are bound and replaced by each showUserInfo; null
     * until one of them has a user.
     */
    public UserInfo userInfo;

    protected TextView tvUser;
    protected CacheHelper sessionManager;
    protected Preferences preferences;
    protected HomeScreen homeScreen;
    protected MenuDrawerParent menuContainer;
    protected MenuDrawer menuDrawer;
    protected View mainContainer;
    protected View secondaryContainer;

    protected void afterViews() {
        initViews();
        homeScreen = new HomeScreen(this, Rest.getInstance().getUserService(), sessionManager, preferences);
        // Without a user from the intent, nothing is shown until load answers; with one, it is
        // shown at once and refresh updates it quietly.
        if (userInfo == null) {
            homeScreen.load();
        } else {
            showUserInfo(userInfo);
            homeScreen.refresh();
        }
    }

    @Override
    protected void initViews() {
        hasDrawer = true;
        // fullScreen is true on phones, where R.bool.isTablet is false, and drives showContainers.
        fullScreen = !getResources().getBoolean(R.bool.isTablet);
        setupToolbar();
        addBackStackListener();
        // Registered before the first showContainers call, so the containers track every later
        // back stack change.
        getFragmentManager().addOnBackStackChangedListener(this::showContainers);
        showContainers();
        menuDrawer.setMenuClickListener(this);
        setMenuOpen(false);
        menuDrawer.selectDefaultItem();
    }

    /** On a phone, a detail covers the list while it is on the back stack. */
    private void showContainers() {
        // For example, on a phone with one back stack entry the secondary container is gone and
        // the main one visible; with no entries it is the reverse; on a tablet both are visible.
        boolean detail = fullScreen && getFragmentManager().getBackStackEntryCount() > 0;
        secondaryContainer.setVisibility(detail ? View.GONE : View.VISIBLE);
        mainContainer.setVisibility(fullScreen && !detail ? View.GONE : View.VISIBLE);
    }

    protected void setMenuOpen(boolean open) {
        menuContainer.setStateMenu(open ? MenuState.OPEN : MenuState.CLOSE);
        menuContainer.refreshState(true);
        if (open) {
            // Opening always returns the drawer to the module list, whatever was shown when it
            // closed.
            menuDrawer.showFullModules(DrawerMenuTitles.MODULES);
        }
    }

    /** The hamburger toggles the drawer; the back arrow goes back. */
    @Override
    protected void setNavigationVisible(boolean visible) {
        if (visible) {
            setMenuOpen(!menuContainer.isOpen());
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onModuleSelected(int moduleIndex) {
    }

    @Override
    public void onItemSelected(int moduleIndex, int itemIndex) {
        // findItem gives null for indices with no item; nothing opens then, but the drawer still
        // closes.
        DrawerMenuItem item = DrawerMenuTitles.findItem(moduleIndex, itemIndex);
        if (item != null) {
            // The screen is created with a null argument and titled with the item's label string.
            replaceFragmentWithTitle(item.getScreen().create(null), getString(item.getLabel()));
        }
        if (menuContainer.isOpen()) {
            setMenuOpen(false);
        }
    }

    @Override
    public void onHeaderClose() {
        if (menuContainer.isOpen()) {
            setMenuOpen(false);
        }
        if (userInfo != null) {
            // The social flag is read under the same key that HomeScreen resets to false when the
            // session ends.
            UserInfoFragment.newBuilder().setUserInfo(userInfo)
                    .setSocial(preferences.getBoolean("keyIsSocial", false))
                    .build().show(getSupportFragmentManager(), "profile");
        }
    }

    @Override
    protected int getSecondaryContainerId() {
        return R.id.flContainerSecondary_AH;
    }

    @Override
    protected int getMainContainerId() {
        return R.id.flContainerMain_AH;
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
        // A user without a profile shows the login instead; for example, login admin gives admin,
        // a line break, then the email.
        String name = userInfo.profile != null ? userInfo.profile.profileName : userInfo.login;
        tvUser.setText(name + "\n" + userInfo.email);
        tvUser.setVisibility(View.VISIBLE);
        menuDrawer.setHeaderUserData(userInfo);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openLoginScreen() {
        BaseApplication.getInstance().startLoginActivity();
        // finish removes home, so going back from login does not return to it.
        finish();
    }

    public void logout() {
        homeScreen.logout();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menuLogout_MB) {
            logout();
            return true;
        } else if (id == R.id.menuTutorial_MB) {
            openTutorial();
            return true;
        } else if (id == R.id.menuAboutUs_MB) {
            openAboutUs();
            return true;
        } else if (id == android.R.id.home) {
            refreshNavigation();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // homeScreen is null when the views were never bound; unsubscribing stops answers reaching
        // the closed activity.
        if (homeScreen != null) {
            homeScreen.unsubscribe();
        }
    }
}
