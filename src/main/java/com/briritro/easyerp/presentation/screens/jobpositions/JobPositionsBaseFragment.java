/*
 * Base list fragment for job positions that holds the repository and adapter, which a subclass
 * assigns, and creates its presenter in loadData. The presenter registers itself through setView.
 * All the presenter getters return that one object under different interface types, and both
 * adapter getters return the one adapter. openPosition either opens a detail fragment for the
 * given id or passes null to the navigation host.
 */
package com.briritro.easyerp.presentation.screens.jobpositions;

import com.briritro.easyerp.domain.hr.JobPositionsRepository;
import com.briritro.easyerp.presentation.adapters.hr.JobPositionItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract.JobPositionsPresenter;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract.JobPositionsView;
import com.briritro.easyerp.presentation.screens.hr.jobpositions.detail.JobPositionDetailFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class JobPositionsBaseFragment extends SelectableListFragment implements JobPositionsView {

    /**
     * Must be assigned before loadData runs, because it is handed to the new presenter as its data
     * source.
     */
    protected JobPositionsRepository component;

    protected JobPositionItem adapter;

    @Override
    public void setView(JobPositionsPresenter presenter) {
        // Called from the presenter's constructor. Until loadData has run, presenter and every
        // getter returning it are null.
        this.presenter = presenter;
    }

    @Override
    public void openPosition(String id) {
        if (id != null) {
            // A non-null id builds a JobPositionDetailFragment for that id, and a null id passes a
            // null fragment to showDetail.
            getNavigationHost().showDetail(JobPositionDetailFragment.builder()
                    .setJobPositionId(id).build());
        } else getNavigationHost().showDetail((BaseFragment) null);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    public void loadData() {
        // the presenter registers itself through setView
        new JobPositionsPresenterImpl(this, component);
    }

    @Override
    public String getScreenName() {
        return "Job Positions list screen";
    }

    protected void hideEmptyView() {
        // Despite its name, only reports the current configuration to Analytics.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    private JobPositionsPresenter presenter;

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        // Returns null until loadData has created the presenter.
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        // The same adapter is returned by getAdapter as its wider d_2 type.
        return adapter;
    }
}
