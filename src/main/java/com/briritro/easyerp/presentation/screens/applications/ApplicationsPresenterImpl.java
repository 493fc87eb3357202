/*
 * Pages applications from the model and keeps every loaded item in a local list. loadPage
 * subscribes to a fetch; onApplicationsLoaded records the page and the total, replaces or extends
 * the local list, and then publishes view models with their selection restored. After each
 * publish, an empty accumulated list shows the error state, and any other result clears the
 * loading state. showPage picks an item by position and opens its detail.
 */
package com.briritro.easyerp.presentation.screens.applications;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.holders.data.hr.ApplicationModel;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public class ApplicationsPresenterImpl
        extends BaseAlphabetListPresenter
        implements ApplicationsContract.ApplicationsPresenter {

    private final ApplicationsContract.ApplicationsView view;
    private final ApplicationsContract.ApplicationsModel model;

    /**
     * Holds items from every loaded page in order. Its indexes are the positions used by showPage
     * and restoreSelection.
     */
    private final List<Application> applications = new ArrayList<>();

    public ApplicationsPresenterImpl(
            ApplicationsContract.ApplicationsView view,
            ApplicationsContract.ApplicationsModel model
    ) {
        this.view = view;
        this.model = model;
        view.setView(this);
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Callbacks
    ///////////////////////////////////////////////////////////////////////////////////////////////
    void onApplicationsLoaded(int page,
                              boolean reset,
                              ResponseGetTotalItems<Application> response
    ) {
        currentPage = page;
        totalItems = response.total;
        // updateList runs before publishList so that indexOf and the emptiness check see the new
        // page. For example, 20 items from page 2 appended after 20 from page 1 give a size of 40,
        // with the new items at indexes 20 to 39.
        updateList(response.data, reset);
        publishList(response.data, reset);
    }

    private void updateList(List<Application> applications, boolean reset) {
        if (reset) {
            this.applications.clear();
        }
        this.applications.addAll(applications);
    }

    private ArrayList<ApplicationModel> toViewModels(List<Application> list) {
        ArrayList<ApplicationModel> departments = new ArrayList<>();
        for (Application app : list) {
            ApplicationModel appModel = new ApplicationModel(app);
            // indexOf returns the first match, so equal duplicates get the selection state of the
            // first position.
            restoreSelection(appModel, applications.indexOf(app));
            departments.add(appModel);
        }
        // Applied once, after every model for this batch is built.
        autoSelect(departments);
        return departments;
    }

    private void onError(Throwable exception) {
        handleError(exception);
    }

    private void publishList(List<Application> applications, boolean reset) {
        view.addItems(toViewModels(applications), reset);
        // Checks the accumulated list, not the new page, so an empty later page shows no error
        // when earlier pages held items. The error kind is whatever ErrorHelper gives for a null
        // throwable.
        if (this.applications.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    @Override
    public void showPage(int position) {
        // position must be within the loaded list, or get throws.
        String id = applications.get(position).id;
        // The detail opens only when selectItem reports true.
        if (super.selectItem(id, position)) {
            view.applySearch(id);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // Implements
    ///////////////////////////////////////////////////////////////////////////////////////////////
    @Override
    protected void loadPage(int page) {
        // Only page 1 replaces the list; for example, page 3 gives reset false and appends.
        final boolean reset = page == 1;
        // The subscription is kept in the base presenter's subscriptions.
        subscriptions.add(
                model.fetchApplications(selectedFilters, page)
                        .subscribe(
                                response -> onApplicationsLoaded(page, reset, response),
                                this::onError
                        )
        );
    }

    @Override
    protected RefreshView getView() {
        return getFilterView();
    }

    @Override
    protected boolean hasData() {
        return !applications.isEmpty();
    }

    @Override
    protected void loadData() {
        // Publishes the cached items again, with reset, without fetching.
        publishList(applications, true);
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        return model;
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return view;
    }

    @Override
    protected SelectableListView getSelectableView() {
        return getFilterView();
    }

    @Override
    protected ListContentView getListView() {
        return getFilterView();
    }

    @Override
    protected int getLoadedItemCount() {
        return applications.size();
    }

}
