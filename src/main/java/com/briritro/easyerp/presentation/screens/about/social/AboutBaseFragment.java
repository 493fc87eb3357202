/*
 * Base about-app screen acting as the social view: it fills in the version and an HTML description
 * with tappable links, turns contact, rate and social-network clicks into presenter calls, and
 * shows presenter messages and errors through IntentHelper.showMessage. The presenter must be set
 * through setPresenter before populateInfo or any click handler runs.
 */
package com.briritro.easyerp.presentation.screens.about.social;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ActivityBoundFragment;
import com.briritro.easyerp.presentation.utils.IntentHelper;
import com.briritro.easyerp.presentation.screens.about.AboutUsBaseActivity;

public class AboutBaseFragment extends ActivityBoundFragment<AboutUsBaseActivity>
        implements SocialContract.SocialView {

    /**
     * Bound by a subclass; populateInfo writes to both, so they must be found first.
     */
    protected TextView descriptionView, versionView;

    private SocialContract.SocialPresenter presenter;

    @Override
    public String getScreenName() {
        return "About app screen";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the showProgress call made at the end of populateInfo.
        presenter.hideProgress();
    }

    protected void onSocialClick(View view) {
        // Views with any other id are ignored.
        switch (view.getId()) {
            case R.id.tvFacebook_FAUE:
                presenter.openSocialLink(SocialNetwork.FACEBOOK);
                break;
            case R.id.tvLinkedIn_FAUE:
                presenter.openSocialLink(SocialNetwork.LINKEDIN);
                break;
            case R.id.tvSkype_FAUE:
                presenter.openSocialLink(SocialNetwork.SKYPE);
                break;
            case R.id.tvTwitter_FAUE:
                presenter.openSocialLink(SocialNetwork.TWITTER);
                break;
            case R.id.tvYouTube_FAUE:
                presenter.openSocialLink(SocialNetwork.YOUTUBE);
                break;
        }
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here; the presenter field is filled only if it calls
        // setPresenter with itself.
        new SocialPresenterImpl(this);
    }

    protected void onContactUsClick() {
        presenter.contactUs();
    }

    protected void onRateAppClick() {
        // Passes this app's own package name.
        presenter.openAppStore("com.briritro.easyerp");
    }

    @Override
    public void setPresenter(SocialContract.SocialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(String title, String message) {
        IntentHelper.showMessage(getHostActivity(), title, message);
    }

    @Override
    public void showError(String title, String message) {
        IntentHelper.showMessage(getHostActivity(), title, message);
    }

    protected void populateInfo() {
        versionView.setText("2.0.0");
        descriptionView.setText(Html.fromHtml(getString(R.string.app_description)));
        descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
        // Called last, once both text views hold their text.
        presenter.showProgress();
    }
}
