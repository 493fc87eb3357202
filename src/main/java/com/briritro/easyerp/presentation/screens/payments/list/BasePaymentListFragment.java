/*
 * Payment list screen built on the alphabet-filter list fragment. A single presenter object serves
 * as the filter, list, selectable and refresh presenter, and the adapter in menuController serves
 * as both the adapter and the selectable adapter. loadData creates a PaymentListPresenter for the
 * module's data manager, and that presenter's constructor calls setView, which stores it here.
 * Choosing a payment opens its detail fragment in the details host, built with the same module id.
 */
package com.briritro.easyerp.presentation.screens.payments.list;

import com.briritro.easyerp.data.model.crm.payments.Payment;
import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.repository.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.PaymentItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.screens.common.callbacks.PaymentDetailsFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class BasePaymentListFragment extends BaseAlphabetFragment implements PaymentListContract.View2 {

    protected PaymentItemAdapter menuController;
    protected int moduleId;
    protected DataManager dataManager;

    private PaymentListContract.Presenter presenter;

    @Override
    public void openPaymentDetails(Payment payment) {
        // A null payment clears the details pane instead of building a fragment.
        if (payment != null) {
            // The details fragment gets this screen's moduleId, so it loads through the same
            // module's data manager.
            getDetailsHost().showDetails(PaymentDetailsFragment.newBuilder()
                    .setPayment(payment)
                    .setModuleId(moduleId)
                    .build());
        } else {
            // clears the details pane
            getDetailsHost().showDetails((BaseFragment) null);
        }
    }

    @Override
    public void setView(PaymentListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // Every presenter getter returns the object stored by setView, which is null until
        // loadData has created the presenter.
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        this.dataManager = RepositoryProvider.getDataManager(moduleId);
        // PaymentListPresenter's constructor calls setView(this) on this fragment, so the
        // presenter field is set as soon as this line returns, even though the instance is not
        // kept here.
        new PaymentListPresenter(this, dataManager);
    }

    @Override
    public String getScreenName() {
        return String.format("%s Payment list screen", DrawerMenuTitles.getModuleTitle(moduleId));
    }

    protected void applyConfiguration() {
        // Unlike the details screen, this only records the configuration and does not show
        // progress.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return getFilterPresenter();
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getFilterPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        // menuController is assigned by a subclass, so this returns null until then.
        return menuController;
    }
}
