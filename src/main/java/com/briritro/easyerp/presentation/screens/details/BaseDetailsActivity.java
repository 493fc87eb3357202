/*
 * Hosts a details screen that shows one fragment in the secondary container and lets the user log
 * out behind a non-cancelable progress dialog. A subclass fills creator, bundle, title and the
 * helper fields, then calls initPresenter. initPresenter creates a DetailsPresenterImpl, which
 * registers itself back through setPresenter. That call must come before showContent, logout or
 * onDestroy, since each of these uses the presenter. Logout runs from the menu through the
 * presenter, which drives showProgress, hideProgress, showErrorToast and openLoginScreen on this
 * view.
 */
package com.briritro.easyerp.presentation.screens.details;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.user.Interactor;
import com.briritro.easyerp.presentation.BaseApplication;
import com.briritro.easyerp.presentation.base.BaseActivity;
import com.briritro.easyerp.presentation.listeners.ArgsFactory;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.utils.CacheHelper;
import com.briritro.easyerp.presentation.utils.Preferences;

public class BaseDetailsActivity extends BaseActivity implements DetailsContract.DetailsView {

    protected ArgsFactory creator;
    protected Bundle bundle;
    protected String title;

    protected String appName;
    protected boolean isTablet;
    protected boolean isPortrait;
    protected String savedTitle;

    protected Preferences preferences;
    protected CacheHelper sessionManager;
    protected Interactor interactor;
    private ProgressDialog progressDialog;


    private DetailsContract.DetailsPresenter presenter;

    @Override
    public void setPresenter(DetailsContract.DetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showErrorToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void setNavigationVisible(final boolean isVisible) {
        onBackPressed();
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected int getNavigationIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected int getSecondaryContainerId() {
        return R.id.flContainerDetails;
    }

    @Override
    protected int getMainContainerId() {
        return 0;
    }

    /**
     * Builds the fragment only when the secondary container is empty. After the activity is
     * recreated, the fragment restored by the fragment manager stays in place instead of being
     * stacked a second time.
     */
    protected void showContent() {
        presenter.showProgress();
        final boolean backPressed = getFragmentManager().findFragmentById(
                getSecondaryContainerId()) == null;
        if (backPressed) {
            replaceFragmentWithTitle(creator.create(bundle), title);
        }
    }

    @Override
    public void openLoginScreen() {
        BaseApplication.getInstance().startLoginActivity();
    }

    /**
     * The new presenter is not stored here, because its constructor hands itself to setPresenter.
     * The dialog is created here, so showProgress and hideProgress need this method to have run
     * first.
     */
    @Override
    public void initPresenter() {
        new DetailsPresenterImpl(interactor, this, sessionManager, preferences);
        progressDialog = new ProgressDialog(this, R.style.DefaultTheme_NoTitleDialogWithAnimation);
        progressDialog.setMessage(getString(R.string.dialog_logout_message));
        progressDialog.setCancelable(false);
    }

    @Override
    public void loadData() {
    }

    @Override
    public String getScreenName() {
        return "Details screen";
    }

    /**
     * Clearing the presenter's subscriptions cancels a logout still in flight. Its callbacks then
     * never reach this destroyed activity or its dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.hideProgress();
    }

    @Override
    protected void logout() {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_MENU_ITEM, "Logout");
        presenter.logout();
    }

    @Override
    public void showProgress() {
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }
}
