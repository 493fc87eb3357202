package com.briritro.easyerp.presentation.screens.applications;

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

/**
 * Alphabet-filtered list of applications. Selecting a row shows its detail in the host's detail
 * pane.
 */
public class ApplicationsBaseFragment
        extends BaseAlphabetFragment
        implements ApplicationsContract.ApplicationsView {

    /**
     * Assigned by the subclass before loadData, which passes it to the presenter as the model.
     */
    protected ApplicationsRepository repository;

    protected ApplicationItem applicationItem;

    private ApplicationsContract.ApplicationsPresenter presenter;

    @Override
    public void setView(ApplicationsContract.ApplicationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void applySearch(String applicationId) {
        // A null id clears the detail pane and opens no fragment.
        if (null != applicationId) {
            getHostActivity().showDetailFragment(EmployeeDetailFragment.builder().id(applicationId).build());
        } else {
            // The cast selects the BaseFragment overload of showDetailFragment for the null
            // argument.
            getHostActivity().showDetailFragment((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getRefreshPresenter() {
        // The one presenter serves as refresh, selection and paging presenter, and all of these
        // return null until loadData has run.
        return getAlphabetPresenter();
    }

    @Override
    public void loadData() {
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
    protected BaseAlphabetPresenter getAlphabetPresenter() {
        return presenter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenterView() {
        return getAlphabetPresenter();
    }

    @Override
    protected PagedListView getPagedListView() {
        return getAlphabetPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        // The same object is also returned as the plain adapter through getAdapter.
        return applicationItem;
    }

}
