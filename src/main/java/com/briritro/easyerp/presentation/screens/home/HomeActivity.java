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
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.Preferences;

/**
 * Home after log in: shows the signed-in user, whom HomeScreen loads or refreshes, and offers
 * the base menu (tutorial, about, log out). HomeActivity_ binds the fields.
 */
public class HomeActivity extends BaseActivity implements HomeScreen.HomeView {

    public UserInfo userInfo;

    protected TextView tvUser;
    protected CacheHelper sessionManager;
    protected Preferences preferences;
    protected HomeScreen homeScreen;

    protected void afterViews() {
        initViews();
        homeScreen = new HomeScreen(this, Rest.getInstance().getUserService(), sessionManager, preferences);
        if (userInfo == null) {
            homeScreen.load();
        } else {
            showUserInfo(userInfo);
            homeScreen.refresh();
        }
    }

    @Override
    protected void initViews() {
        setupToolbar();
    }

    @Override
    protected void setNavigationVisible(boolean visible) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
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
        String name = userInfo.profile != null ? userInfo.profile.profileName : userInfo.login;
        tvUser.setText(name + "\n" + userInfo.email);
        tvUser.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void openLoginScreen() {
        BaseApplication.getInstance().startLoginActivity();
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
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (homeScreen != null) {
            homeScreen.unsubscribe();
        }
    }
}
