/*
 * Fragment base for the paged, filterable transfers list built on BaseAlphabetFragment. loadData
 * creates a TransfersListPresenterImpl, which registers itself through setView. That one presenter
 * object is then returned for the refresh, filter, selection and paging roles. Likewise router
 * serves as both the generic adapter and the selectable adapter. openDetails places a
 * TransferDetailsFragment for the chosen id into the host's details slot, or clears the slot when
 * given null.
 */
package com.briritro.easyerp.presentation.screens.transfers.list;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.inventory.TransfersPresenter;
import com.briritro.easyerp.presentation.inventory.TransferListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.transfers.details.TransferDetailsFragment;

public class TransfersListBase extends BaseAlphabetFragment
        implements TransfersListContract.TransfersListView {

    /**
     * Data source handed to the list presenter in loadData.
     */
    protected TransfersPresenter model;

    /**
     * List adapter, returned both by getSelectableAdapter and, through it, by getAdapter.
     */
    protected TransferListItem router;

    private TransfersListContract.TransfersListPresenter presenter;

    @Override
    public void setView(TransfersListContract.TransfersListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openDetails(String transferId) {
        // A null id clears the details pane instead of building a fragment.
        if (transferId != null) {
            getFragmentHost().setDetailsFragment(TransferDetailsFragment.newBuilder()
                    .withId(transferId)
                    .build());
        } else {
            getFragmentHost().setDetailsFragment((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // All presenter getters funnel through getFilterPresenter, so they return null until
        // setView runs.
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        new TransfersListPresenterImpl(this, model);
    }

    @Override
    public String getScreenName() {
        return "Transfers list screen";
    }

    protected void updateLocale() {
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
    protected d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return router;
    }
}
