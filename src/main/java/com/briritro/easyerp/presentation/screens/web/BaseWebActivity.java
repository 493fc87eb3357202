/*
 * Base in-app browser screen with a toolbar showing a back arrow and title, a WebView and a
 * progress bar. loadData creates a WebPresenterImpl, which registers itself via setView.
 * setupViews then installs a WebViewClient and asks the presenter to show progress, which also
 * loads the URL. Subclasses must set title, url, router and the view fields before these calls.
 */
package com.briritro.easyerp.presentation.screens.web;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.domain.router.WebRouterImpl;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BaseWebActivity extends AppCompatActivity implements WebContract.WebScreen {
    protected String title;
    protected String url;
    protected ProgressBar progressBar;
    protected WebView webView;
    protected Toolbar toolbar;
    protected WebRouterImpl router;
    private WebContract.WebPresenter webPresenter;

    public BaseWebActivity() {
        super();
    }

    private void setupToolbar() {
        this.setSupportActionBar(this.toolbar);
        android.support.v7.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            // Sets the ic_back drawable as the up indicator; its click arrives as
            // android.R.id.home in the subclass's onOptionsItemSelected.
            this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        this.setTitle(this.title);
    }

    @Override
    public void setView(WebContract.WebPresenter webPresenter) {
        this.webPresenter = webPresenter;
    }

    protected void goBack() {
        this.onBackPressed();
    }

    @Override
    public void loadData() {
        new WebPresenterImpl(this, this.router, this.url);
    }

    @Override
    public String getScreenName() {
        // A null title gives "null screen" through string concatenation.
        return this.title + " screen";
    }

    @Override
    public void loadUrl(String url) {
        this.webView.loadUrl(url);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setProgressVisible(boolean isVisible) {
        byte visibility;
        ProgressBar bar = this.progressBar;
        if (!isVisible) {
            // 8 is View.GONE, so the hidden bar gives up its layout space; 0 is View.VISIBLE.
            visibility = 8;
        } else {
            visibility = 0;
        }
        bar.setVisibility(visibility);
    }

    protected void setupViews() {
        Analytics.trackConfiguration(this, this.getResources().getConfiguration());
        this.setupToolbar();
        this.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String pageUrl) {
                super.onPageFinished(view, pageUrl);
                // Hides the bar for each finished page, including pages opened by links.
                BaseWebActivity.this.setProgressVisible(false);
            }

            // Keep every navigation inside this WebView
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String pageUrl) {
                view.loadUrl(pageUrl);
                return true;
            }
        });
        // Needs webPresenter from loadData; the client is installed first so that the bar hides
        // when this first load finishes.
        this.webPresenter.showProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the presenter is set only once loadData has run.
        if (this.webPresenter != null) {
            this.webPresenter.hideProgress();
        }
    }
}
