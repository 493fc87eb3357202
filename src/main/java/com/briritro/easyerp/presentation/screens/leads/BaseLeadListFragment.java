/*
 * Backs the lead list screen. loadData creates a LeadListPresenterImpl, whose constructor
 * registers itself through setView, and that one presenter then serves as the refresh, filter,
 * selection and paging presenter. The single LeadItemAdapter stored in presenterComponent is both
 * the plain and the selectable adapter. Picking a lead opens its details fragment in the host
 * activity.
 */
package com.briritro.easyerp.presentation.screens.leads;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.domain.services.DataService;
import com.briritro.easyerp.presentation.adapters.crm.LeadItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.leaddetail.LeadDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BaseLeadListFragment extends BaseAlphabetFragment implements LeadListContract.LeadListView {

    /**
     * Returned by both getSelectableAdapter and getAdapter.
     */
    protected LeadItemAdapter presenterComponent;
    protected DataService dataService;

    private LeadListContract.LeadListPresenter presenter;

    @Override
    public void setView(LeadListContract.LeadListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openLeadDetails(String leadId) {
        // A null id still calls the host, with a null fragment. The cast fixes which
        // showDetailFragment overload that null argument resolves to.
        if (leadId != null) {
            getHostActivity().showDetailFragment(LeadDetailFragment
                    .newBuilder()
                    .withLeadId(leadId)
                    .build()
            );
        } else getHostActivity().showDetailFragment((BaseFragment) null);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getFilterPresenter();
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
    protected d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return presenterComponent;
    }

    @Override
    public void loadData() {
        // dataService is passed as the repository, so DataService must implement
        // LeadListRepository. The presenter is kept through setView, not through this expression.
        new LeadListPresenterImpl(this, dataService);
    }

    @Override
    public String getScreenName() {
        return "Lead list screen";
    }

    protected void applyConfiguration() {
        // Logs the device configuration; LeadListFragment calls this after binding its views.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }
}
