/*
 * Base fragment that wraps a subclass layout in a swipe-to-refresh frame with spinners, an error
 * panel and a toast. onCreateView inflates the frame and puts getContentLayout() into flContent.
 * The other widget fields and the colours are not set here, so they must be assigned before
 * setupRefresh() or any state method runs. The presenter drives the display through
 * setLoadingState, showError and showErrorToast. A swipe calls the presenter's reload(), the retry
 * button calls showProgress(), and onDestroyView calls hideProgress().
 */
package com.briritro.easyerp.presentation.base.ui.refresh;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.briritro.easyerp.R;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates.ErrorKind;
import com.briritro.easyerp.presentation.utils.ErrorStates.LoadState;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public abstract class RefreshFragment extends BaseFragment implements RefreshView {

//======================================================================================================================
// UI
//======================================================================================================================

    protected View           errorView;
    protected ImageView      errorImage;
    protected TextView       errorText;
    protected Button         retryButton;
    protected ProgressBar    loadingProgress, bottomProgress;
    protected SwipeRefreshLayout refreshLayout;
    protected FrameLayout    contentContainer;
    protected int refreshColor1, refreshColor2;

    private Toast      toast;

    /**
     * Last state passed to setLoadingState; it is read through getLoadingState().
     */
    private LoadState loadingState = LoadState.NONE;

//======================================================================================================================
// VIEW
//======================================================================================================================
    /** call setLoadingState() to hide*/
    @Override public void showError(ErrorKind errorKind) {
        showErrorView(errorKind);
    }

    @Override
    public void setLoadingState(LoadState state) {
        loadingState = state;
        // Every state change hides the error panel, which is why showErrorView sets the state
        // first and shows the panel afterwards.
        errorView.setVisibility(View.GONE);

        switch (state) {
            case CENTER:
                // Swipe is disabled while the center spinner replaces the content, so a pull
                // cannot start a second load.
                refreshLayout.setEnabled(false);
                getContentView().setVisibility(View.GONE);
                loadingProgress.setVisibility(View.VISIBLE);
                break;

            case BOTTOM:
                // BOTTOM keeps the content visible and only adds the lower spinner.
                refreshLayout.setEnabled(false);
                bottomProgress.setVisibility(View.VISIBLE);
                break;

            case NONE:
                // NONE shows the content, hides both spinners, stops the swipe animation and turns
                // swipe back on.
                getContentView().setVisibility(View.VISIBLE);
                loadingProgress.setVisibility(View.GONE);
                bottomProgress.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                refreshLayout.setEnabled(true);
                break;
        }
    }

    /**
     * Returns true only for NETWORK and UNKNOWN, the kinds that make the retry button visible.
     */
    protected boolean showErrorView(ErrorKind errorKind) {
        boolean useRetry = false;

        // Resetting to NONE hides the panel and shows the content; the next two lines then reverse
        // both for the error display.
        setLoadingState(LoadState.NONE);
        getContentView().setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);

        errorImage.setImageResource(ErrorHelper.getErrorIconRes(errorKind));
        errorText.setText(ErrorHelper.getErrorStringRes(errorKind));

        // Swipe stays off while the panel is shown; a later setLoadingState(NONE) turns it back
        // on.
        refreshLayout.setEnabled(false);
        switch (errorKind) {
            case NETWORK:
            case UNKNOWN:
                retryButton.setVisibility(View.VISIBLE);
                useRetry = true;
                break;
        }

        return useRetry;
    }

    @Override public void showErrorToast(ErrorKind errorKind) {
        // Ends any spinner but keeps the content visible, unlike showError.
        setLoadingState(LoadState.NONE);
        toast.setText(ErrorHelper.getErrorStringRes(errorKind));
        toast.show();
    }

    protected abstract int getContentLayout();

    protected abstract RefreshPresenter getPresenter();

    /**
     * Needs refreshLayout, retryButton and both colours to be set before it is called.
     */
    protected void setupRefresh() {
        refreshLayout.setColorSchemeColors(refreshColor1, refreshColor2);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe reloads directly, while the retry button goes through showProgress(),
                // which picks its path from the data the presenter holds.
                retry();
            }
        });

        // ignore repeated retry clicks within 600 ms
        com.jakewharton.rxbinding.view.RxView.clicks(retryButton).throttleFirst(600L, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onRefresh(aVoid);
                    }
                });
    }

    protected void retry() {
        getPresenter().reload();
    }

    private void onRefresh(Void v) {
        getPresenter().showProgress();
    }

    protected View getContentView() {
        return contentContainer;
    }

    public LoadState getLoadingState() {
        return loadingState;
    }

//======================================================================================================================
// LIFECYCLE
//======================================================================================================================
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // One toast per view is reused, so each error updates the text of that same toast.
        toast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);

        View view = inflater.inflate(R.layout.view_parent_refresh_for_fragments, container, false);

        contentContainer = (FrameLayout) view.findViewById(R.id.flContent);
        // Adds the subclass layout as a child of flContent, the view that getContentView() hides
        // and shows.
        View.inflate(getActivity(), getContentLayout(), contentContainer);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Lets the presenter drop its pending requests once the views they would update are gone.
        getPresenter().hideProgress();
    }
}
