/*
 * Runs a birthdays list screen on top of the selectable list fragment. It holds the repository,
 * the adapter and the error and progress views, which a subclass fills in. It returns one
 * presenter for the list, refresh and selection hooks of its base. loadData builds a
 * BirthdaysPresenter from this view and the repository, while the presenter field changes only
 * through setPresenter. search opens an employee detail screen by id, or passes null to
 * openDetail.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.briritro.easyerp.domain.hr.EmployeeRepository;
import com.briritro.easyerp.presentation.adapters.hr.EmployeeBirthdayItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.hr.employees.details.EmployeeDetailsFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BirthdaysBaseFragment
        extends SelectableListFragment
        implements BirthdaysContract.View2 {

    /**
     * Handed to each presenter built in loadData, so it has to be set before loadData runs.
     */
    protected EmployeeRepository dataManager;

    /**
     * Set only through setPresenter; the three presenter getters return it, so they give null
     * before that call.
     */
    private BirthdaysContract.Presenter presenter;

    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button errorRetryButton;
    protected ProgressBar progressBar, bottomProgressBar;

    /**
     * Serves as both the selectable adapter and the plain adapter, so both getters return this one
     * object.
     */
    protected EmployeeBirthdayItem viewComponent;

    /**
     * Shows the fragment built for the given string, or none when it is null
     *
     * @param searchText null or some string
     */
    @Override
    public void search(String searchText) {
        // A non-null text is used as the employee id as it stands, so "42" opens an
        // EmployeeDetailsFragment built with employeeId "42".
        if (searchText != null)
            getNavigationHost().openDetail(EmployeeDetailsFragment.builder().employeeId(searchText).build());
        else
            getNavigationHost().openDetail((BaseFragment) null);
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return viewComponent;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(BirthdaysContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadData() {
        // The new presenter is not kept here; the field is filled only when setPresenter is called
        // with it.
        new BirthdaysPresenter(this, dataManager);
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    public String getScreenName() {
        return "Birthdays list screen";
    }

    /** The holder's views under the refresh base's names, before the base sets them up. */
    @Override
    protected void setupRefresh() {
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = errorRetryButton;
        loadingProgress = progressBar;
        bottomProgress = bottomProgressBar;
        // The base call comes last so that it sees the copied views; run first, it would work with
        // whatever those fields held before.
        super.setupRefresh();
    }

    protected void hideEmptyView() {
        // Only reports the current resource configuration to Analytics; no view is hidden here.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
