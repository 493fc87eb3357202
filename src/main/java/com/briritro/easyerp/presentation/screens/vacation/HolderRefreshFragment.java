/*
 * Hands the holder layout's injected views and theme colours to the refresh base. Each hook first
 * copies its values onto the base's fields and only then runs the base's setup step, so the
 * injected fields must be set before the hook that reads them is called.
 */
package com.briritro.easyerp.presentation.screens.vacation;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.presentation.base.ui.refresh.RefreshFragment;

/**
 * A refresh screen whose generated subclass binds the holder's views and colours under the
 * layout's names: afterInject runs once those are injected, initViews once the views are bound.
 */
public abstract class HolderRefreshFragment extends RefreshFragment {

    protected int colorPrimary, colorPrimaryDark;

    protected SwipeRefreshLayout srlHolderRefresh;
    protected View llHolderError;
    protected ImageView ivHolderIcon;
    protected TextView tvHolderMessage;
    protected Button btnHolderTry;
    protected ProgressBar pbHolderProgress, pbProgressBottom;

    /**
     * Both colours are copied onto the base before setupFragment() is called, so that call runs
     * with them already set.
     */
    protected void afterInject() {
        refreshColor1 = colorPrimary;
        refreshColor2 = colorPrimaryDark;
        setupFragment();
    }

    /** The holder's views under the refresh base's names; then refresh is set up. */
    protected void initViews() {
        // All seven views are handed over before setupRefresh(), which comes last.
        refreshLayout = srlHolderRefresh;
        errorView = llHolderError;
        errorImage = ivHolderIcon;
        errorText = tvHolderMessage;
        retryButton = btnHolderTry;
        loadingProgress = pbHolderProgress;
        bottomProgress = pbProgressBottom;
        setupRefresh();
    }
}
