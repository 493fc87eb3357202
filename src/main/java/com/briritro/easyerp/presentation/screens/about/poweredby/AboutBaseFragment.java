/*
 * Shows a fixed HTML description and opens a website when asked, with the presenter deciding which
 * URL to use. loadData builds AboutPresenterImpl, whose constructor hands itself back through
 * setView. showDescription, onVisitUs and onDestroyView all dereference the presenter, so loadData
 * must run before any of them. openUrl is the callback the presenter uses to reach the host
 * activity.
 */
package com.briritro.easyerp.presentation.screens.about.poweredby;

import android.text.Html;
import android.widget.TextView;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.ActivityBoundFragment;
import com.briritro.easyerp.presentation.screens.about.AboutUsBaseActivity;
import com.briritro.easyerp.presentation.utils.IntentHelper;

public class AboutBaseFragment extends ActivityBoundFragment<AboutUsBaseActivity>
        implements AboutContract.AboutView{

    protected TextView descriptionView;

    /**
     * Set only through setView, so it stays null until loadData has built the presenter.
     */
    private AboutContract.AboutPresenter presenter;

    @Override
    public void setView(AboutContract.AboutPresenter presenter) {
        this.presenter = presenter;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Presenter
    //////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getHostActivity(), url, null);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Other
    //////////////////////////////////////////////////////////////////////////////////////////////

    protected void showDescription() {
        // Html.fromHtml turns the markup in the string resource into styled text. descriptionView
        // must already be bound here or this line throws.
        descriptionView.setText(Html.fromHtml(getString(R.string.briritro_description)));

        presenter.showProgress();
    }

    protected void onVisitUs() {
        presenter.openWebsite();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Lifecycle
    //////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void loadData() {
        // The result is not stored here because the presenter's constructor registers itself
        // through setView.
        new AboutPresenterImpl(this);
    }

    @Override
    public String getScreenName() {
        return "About us (Powered By) screen";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the showProgress call made when the description is shown.
        presenter.hideProgress();
    }
}
