/*
 * Base tutorial screen that shows pager pages with an indicator and, outside preview mode, login
 * and sign-up buttons that route through the presenter. loadData builds a TutorialPresenterImpl,
 * whose constructor calls setView back, so the presenter field is set before any routing it
 * triggers. Subclasses must fill the view fields, adapter, session and preview flag before calling
 * setupViews. Destroying the activity clears the presenter's pending requests.
 */
package com.briritro.easyerp.presentation.screens.tutorial;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.user.UserInfo;
import com.briritro.easyerp.presentation.adapters.TutorialPagerAdapter;
import com.briritro.easyerp.presentation.custom.transformer.CustomPageTransformer;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.screens.home.HomeActivity_;
import com.briritro.easyerp.presentation.screens.login.LoginActivity_;

import java.util.concurrent.TimeUnit;

import me.relex.circleindicator.CircleIndicator;

public class BaseTutorialActivity extends android.support.v7.app.AppCompatActivity implements TutorialContract.TutorialView {
    protected boolean preview;
    protected ViewPager viewPager;
    protected TextView loginButton;
    protected TextView signUpButton;
    protected CircleIndicator indicator;
    protected TutorialPagerAdapter adapter;
    protected CacheHelper userSession;
    private TutorialContract.TutorialPresenter presenter;
    private ProgressDialog progressDialog;

    public BaseTutorialActivity() {
        super();
    }

    /**
     * Runs from the throttled click stream on the sign-up button; it tracks the click, then asks
     * the presenter, which navigates to login with isLogin false.
     */
    private void onSignUpClicked(Void click) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Sign Up");
        this.presenter.openSignUp();
    }

    private void onLoginClicked(Void click) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_BUTTON, "Login");
        this.presenter.openLogin();
    }

    @Override
    public void navigateToHome(UserInfo userInfo) {
        // The three flags make the home screen the root of a fresh task, so back cannot return to
        // the tutorial.
        HomeActivity_.intentBuilder(this).setUserInfo(userInfo).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    public void setView(TutorialContract.TutorialPresenter presenter) {
        this.presenter = presenter;
        // Storing the presenter here is what keeps the instance built in loadData reachable; with
        // TutorialPresenterImpl the showProgress call does nothing.
        this.presenter.showProgress();
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, this.getResources().getConfiguration());
        this.viewPager.setAdapter(this.adapter);
        this.indicator.setViewPager(this.viewPager);
        this.viewPager.setPageTransformer(true, new CustomPageTransformer());
        // In preview mode both buttons stay invisible
        byte loginVisibility;
        byte signUpVisibility;
        if (!this.preview) {
            // 0 and 4 are View.VISIBLE and View.INVISIBLE; invisible hides a button but keeps its
            // layout space.
            loginVisibility = 0;
        } else {
            loginVisibility = 4;
        }
        this.loginButton.setVisibility(loginVisibility);
        if (!this.preview) {
            signUpVisibility = 0;
        } else {
            signUpVisibility = 4;
        }
        this.signUpButton.setVisibility(signUpVisibility);
        // throttleFirst passes the first click and drops the rest for 600 ms, so taps at 0 and 300
        // ms open login once, while a tap at 700 ms passes again.
        com.jakewharton.rxbinding.view.RxView.clicks(this.loginButton).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(this::onLoginClicked);
        com.jakewharton.rxbinding.view.RxView.clicks(this.signUpButton).throttleFirst(600L, TimeUnit.MILLISECONDS).subscribe(this::onSignUpClicked);
    }

    @Override
    public void showProgress(String message) {
        // Each call builds a new non-cancelable dialog and replaces the reference, so hideProgress
        // dismisses the latest one.
        this.progressDialog = new ProgressDialog(this, R.style.DefaultTheme_NoTitleDialogWithAnimation);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage(message);
        this.progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check makes repeated calls harmless, since the reference is dropped after
        // dismissing.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    @Override
    public void loadData() {
        // No router is passed; the preview flag decides whether the presenter may route away
        // during construction.
        new TutorialPresenterImpl(this, null, this.userSession, this.preview);
    }

    @Override
    public String getScreenName() {
        return "Tutorial screen";
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToLogin(boolean isLogin) {
        // isLogin is true when reached from openLogin and false from openSignUp; the same
        // clear-task flags as navigateToHome apply.
        LoginActivity_.create(this).loginActivated(isLogin).flags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's subscriptions so that a pending current-user request does not
        // navigate from a destroyed screen.
        this.presenter.hideProgress();
    }
}
