/*
 * Base for the applications list screen. It holds the repository, the adapter and the holder views
 * that a subclass fills in, and copies those views under the names the refresh base expects. The
 * presenter arrives through setView when loadData builds ApplicationsPresenterImpl; every
 * presenter accessor returns that one object, so all of them are null before loadData. Choosing an
 * application opens the employee detail pane, and a null id clears it.
 */
package com.briritro.easyerp.presentation.screens.applications;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.domain.applications.ApplicationsRepository;
import com.briritro.easyerp.presentation.adapters.hr.ApplicationItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.employee.detail.EmployeeDetailFragment;

public class ApplicationsBaseFragment
        extends BaseAlphabetFragment
        implements ApplicationsContract.ApplicationsView {

    /**
     * Also acts as the model that loadData hands to the presenter.
     */
    protected ApplicationsRepository repository;

    /**
     * One object serves as the plain adapter, through getAdapter, and as the selectable adapter.
     */
    protected ApplicationItem applicationItem;

    private ApplicationsContract.ApplicationsPresenter presenter;

    protected int primaryColor, primaryColorDark;
    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button tryButton;
    protected ProgressBar progressBar, bottomProgressBar;

    protected void initContent() {
        // Copies the theme colors into the refresh colors before setupFragment runs, so
        // primaryColor and primaryColorDark must already be assigned.
        refreshColor1 = primaryColor;
        refreshColor2 = primaryColorDark;
        setupFragment();
    }

    protected void initList() {
        initAdapter();
    }

    /** The holder's views under the refresh base's names; then refresh is set up. */
    protected void setupContentViews() {
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = tryButton;
        loadingProgress = progressBar;
        bottomProgress = bottomProgressBar;
        // Runs after the assignments so that refresh setup sees the bound views and not nulls.
        setupRefresh();
    }

    protected void setupListViews() {
        setupRecyclerView();
    }

    @Override
    public void setView(ApplicationsContract.ApplicationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void applySearch(String applicationId) {
        // A null id clears the detail pane by showing a null fragment; the cast picks the
        // showDetailFragment overload that takes a BaseFragment.
        if (null != applicationId) {
            getHostActivity().showDetailFragment(EmployeeDetailFragment.builder().applicationId(applicationId).build());
        } else {
            getHostActivity().showDetailFragment((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        // The constructor calls setView, which fills the presenter field used by every accessor
        // below.
        new ApplicationsPresenterImpl(this, repository);
    }

    @Override
    public String getScreenName() {
        return "Applications list screen";
    }

    protected void applyConfiguration() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return presenter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getFilterPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getFilterPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return applicationItem;
    }

}
