/*
 * Shows the libraries list inside AboutUsBaseActivity and forwards user actions to a
 * LibrariesPresenter. loadData builds a LibrariesPresenterImpl from this view and the provider,
 * and results come back through showLibraries, showError and openUrl. The presenter field is
 * assigned only in setPresenter, yet initViews, taps and onDestroyView all call it, so
 * setPresenter must have run before any of them.
 */
package com.briritro.easyerp.presentation.screens.about.libraries;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.briritro.easyerp.presentation.adapters.ContextLibraryItemAdapter;
import com.briritro.easyerp.presentation.base.ActivityBoundFragment;
import com.briritro.easyerp.presentation.holders.data.about.LibraryItem;
import com.briritro.easyerp.presentation.screens.about.AboutUsBaseActivity;
import com.briritro.easyerp.presentation.utils.IntentHelper;

import java.util.ArrayList;

/**
 * The libraries tab: lists the provider's libraries; a tap opens the library's page.
 * librariesProvider and librariesAdapter are set before loadData, librariesView before initViews.
 */
public class LibrariesBaseFragment extends ActivityBoundFragment<AboutUsBaseActivity>
        implements LibrariesContract.LibrariesView {

    protected LibrariesContract.LibrariesProvider librariesProvider;
    protected ContextLibraryItemAdapter librariesAdapter;
    protected RecyclerView librariesView;

    private LibrariesContract.LibrariesPresenter presenter;

    @Override
    public void setPresenter(LibrariesContract.LibrariesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        new LibrariesPresenterImpl(this, librariesProvider);
    }

    protected void initViews() {
        // The layout manager and click listener are set before the adapter is attached, so the
        // first rows bound already respond to taps.
        librariesView.setLayoutManager(new LinearLayoutManager(getActivity()));
        librariesAdapter.setOnItemClickListener(LibraryClickListener.create(this));
        librariesView.setAdapter(librariesAdapter);
        presenter.showProgress();
    }

    void onItemClick(View view, int position, int id) {
        // A position with no item is ignored rather than opening a page.
        LibraryItem item = librariesAdapter.getItem(position);
        if (item != null) {
            presenter.openLibrary(item.getLibrary().url);
        }
    }

    @Override
    public void showLibraries(ArrayList<LibraryItem> libraries) {
        librariesAdapter.setItems(libraries);
    }

    @Override
    public void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openUrl(String url) {
        IntentHelper.openUrl(getHostActivity(), url, null);
    }

    @Override
    public String getScreenName() {
        return "About us (Libraries) screen";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called after the base class has handled view destruction, so progress is hidden once the
        // view is gone.
        presenter.hideProgress();
    }
}
