/*
 * Lists invoices for one module with alphabet filtering and selection, and opens a chosen invoice
 * in the detail pane of the master delegate. loadData fetches the repository for moduleId and
 * builds an InvoiceListPresenterImpl, whose constructor calls setPresenter. That single presenter
 * is then returned for the filter, selectable, list and refresh roles the base classes ask for.
 * The adapter held in navigator likewise serves as both the plain and the selectable adapter.
 */
package com.briritro.easyerp.presentation.screens.invoicelist;

import com.briritro.easyerp.domain.RepositoryProvider;
import com.briritro.easyerp.domain.repositories.InvoiceRepository;
import com.briritro.easyerp.presentation.adapters.crm.InvoiceItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.drawer_menu.models.DrawerMenuTitles;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.crm.invoices.details.InvoiceDetailsFragmentImpl;

public class InvoiceListBaseFragment extends BaseAlphabetFragment implements InvoiceListContract.View2 {

    /**
     * Chooses the repository and the module title; InvoiceListFragment.readArguments fills it from
     * the arguments.
     */
    protected int moduleId;
    protected InvoiceItem navigator;
    protected InvoiceRepository apiService;
    private InvoiceListContract.Presenter presenter;

    @Override
    public void setPresenter(InvoiceListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openInvoice(String id) {
        // A non-null id builds a details fragment for that invoice and module; a null id passes a
        // null fragment to showDetail.
        if (id != null) {
            getMasterDelegate().showDetail(InvoiceDetailsFragmentImpl.newBuilder()
                                 .setInvoiceId(id)
                                 .setModuleId(moduleId)
                                 .create());
        } else {
            getMasterDelegate().showDetail((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        // Every presenter getter ends at the field set by setPresenter, so each returns null until
        // loadData has run.
        return getFilterPresenter();
    }

    @Override
    public void loadData() {
        apiService = RepositoryProvider.getRepository(moduleId);
        // The constructor registers the presenter with this view through setPresenter.
        new InvoiceListPresenterImpl(this, apiService);
    }

    @Override
    public String getScreenName() {
        // Example: a module title T gives "T Invoice list screen".
        return String.format("%s Invoice list screen",
                             DrawerMenuTitles.getModuleTitle(moduleId));
    }

    /**
     * InvoiceListFragment calls this after its views are bound in onViewChanged.
     */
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
        return navigator;
    }

}
