/*
 * Base fragment for the opportunity list; it supplies one presenter and one adapter to the
 * alphabet-filter list framework and opens the detail screen for a chosen id. loadData builds an
 * OpportunityListPresenterImpl from this view and the repository field. That constructor passes
 * itself back through setPresenter, which fills the single presenter field. Every presenter getter
 * returns that one field, and both adapter getters return the adapter field, so both fields must
 * be set before the base class asks for them.
 */
package com.briritro.easyerp.presentation.screens.crm.opportunities;

import com.briritro.easyerp.domain.crm.OpportunityRepository;
import com.briritro.easyerp.presentation.adapters.crm.OpportunityItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.opportunity.detail.OpportunityDetailFragment;

/**
 * Displays list of opportunity
 */
public class BaseOpportunityListFragment extends BaseAlphabetFragment implements OpportunityListContract.OpportunityListView {

    /**
     * This field and repository are assigned by the concrete subclass before loadData runs; both
     * adapter getters return this field.
     */
    protected OpportunityItemAdapter adapter;
    protected OpportunityRepository repository;

    private OpportunityListContract.OpportunityListPresenter presenter;

    @Override
    public void setPresenter(OpportunityListContract.OpportunityListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openDetails(String opportunityId) {
        // A non-null id opens the detail fragment built for that id; a null id passes a null
        // fragment to replaceFragment instead.
        if (opportunityId != null)
            getFragmentHost().replaceFragment(
                    OpportunityDetailFragment.newBuilder()
                            .withOpportunityId(opportunityId)
                            .build()
            );
        else
            getFragmentHost().replaceFragment((BaseFragment) null);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        // The instance is not stored here: its constructor calls setPresenter on this view, which
        // is how the presenter field gets its value.
        new OpportunityListPresenterImpl(this, repository);
    }

    @Override
    public String getScreenName() {
        return "Opportunity list screen";
    }

    protected void updateConfiguration() {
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
        // Both adapter getters return the same OpportunityItemAdapter instance.
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }
}
