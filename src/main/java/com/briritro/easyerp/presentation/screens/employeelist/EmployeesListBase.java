/*
 * Fragment side of the employee list: it holds the repository, adapter and view references that a
 * subclass fills in, and hands every presenter role the alphabet base asks for to the one
 * presenter it receives through setView. loadData builds an EmployeesListPresenter, whose
 * constructor calls setView back, so the presenter field stays null until loadData has run. Letter
 * taps are logged for analytics and then forwarded to the presenter as a letter filter. The setup
 * methods copy the subclass's views into the base's fields and must run after those views are
 * bound.
 */
package com.briritro.easyerp.presentation.screens.employeelist;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.domain.hr.EmployeeRepository;
import com.briritro.easyerp.presentation.adapters.hr.EmployeeItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.hr.employees.details.EmployeeDetailsFragment;

public class EmployeesListBase extends AlphabetListFragment implements EmployeesContract.View2 {

    /**
     * Handed to the presenter as its EmployeesContract.Interactor in loadData, so a subclass must
     * set it before loadData runs.
     */
    protected EmployeeRepository dataManager;
    protected EmployeeItemAdapter viewHelper;

    /**
     * Assigned only in setView; each presenter getter below returns this same object, so they all
     * return null before loadData.
     */
    private EmployeesContract.Presenter presenter;

    protected int primaryColor, primaryColorDark;
    protected View errorLayout;
    protected ImageView errorIcon;
    protected TextView errorMessage;
    protected Button errorButton;
    protected ProgressBar progressBar, bottomProgressBar;

    public EmployeesListBase() {
    }

    private void applyLetterFilter(final String letter) {
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.SET_FILTER, "Letter " + letter);
        presenter.filterByLetter(letter);
    }

    @Override
    public void setView(EmployeesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openEmployeeDetails(String employeeId) {
        // A null id shows a null fragment in the details host instead of opening an employee's
        // details.
        if (employeeId != null) {
            getDetailsHost().showFragment(EmployeeDetailsFragment.builder().employeeId(employeeId).build());
        } else {
            getDetailsHost().showFragment((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getAlphabetPresenter();
    }

    @Override
    public void loadData() {
        // The new instance is not kept here; its constructor registers itself through setView.
        new EmployeesListPresenter(this, dataManager);
    }

    @Override
    public String getScreenName() {
        return "Employees list screen";
    }

    @Override
    protected AlphabetFilterPresenter getAlphabetPresenter() {
        return presenter;
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return getAlphabetPresenter();
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getAlphabetPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getAlphabetPresenter();
    }

    /**
     * The generic list adapter and the selectable adapter are the same EmployeeItemAdapter.
     */
    @Override
    protected d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return viewHelper;
    }

    protected void setupRefreshLayout() {
        // primaryColor and primaryColorDark must already hold resolved colors when this runs.
        refreshColor1 = primaryColor;
        refreshColor2 = primaryColorDark;
    }

    /** The holder's views under the refresh base's names; then refresh and list are set up. */
    protected void setupErrorHolder() {
        // Each of these views must already be looked up, otherwise the base's fields receive
        // nulls.
        errorView = errorLayout;
        errorImage = errorIcon;
        errorText = errorMessage;
        retryButton = errorButton;
        loadingProgress = progressBar;
        bottomProgress = bottomProgressBar;
        setupRefresh();
        setupRecyclerView();
    }

    protected void setupAlphabetListener() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // Each letter picked in alphabetView is logged as a SET_FILTER event before the presenter
        // filters by it.
        alphabetView.setListener((letter) -> applyLetterFilter(letter));
    }

}
