/*
 * Loads employees page by page for the selected letter and filters, then fetches the images for
 * that page's ids and joins both into one ResponseCommonEmployees. The first page replaces the
 * cached result in employees, later pages append their employees and images to it, and the view
 * receives that page's rows as AttendanceModels with selection restored. Positions given to
 * showPage index the cached list, which grows with each appended page. The constructor hands
 * itself to the view, the alphabet base drives loadPage, hasData and loadData, and several methods
 * read employees, so they need a page to have loaded.
 */
package com.briritro.easyerp.presentation.screens.employeelist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.employees.ResponseCommonEmployees;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;

import rx.Observable;

public class EmployeesListPresenter extends AlphabetListPresenter implements
        EmployeesContract.Presenter {

    private EmployeesContract.View2 view;
    private EmployeesContract.Interactor interactor;

    /**
     * Accumulated result since the last first page; null until a first page succeeds, which is
     * what hasData reports.
     */
    private ResponseCommonEmployees employees;

    public EmployeesListPresenter(EmployeesContract.View2 view, EmployeesContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
        view.setView(this);
    }


    private ArrayList<String> toEmployeeIds(ResponseGetTotalItems<EmployeeItem> responseGetProducts) {
        ArrayList<String> ids = new ArrayList<>();
        // An empty list comes back when total is zero or the data is null or empty, and images are
        // then requested for no ids.
        if (responseGetProducts.total > 0 && responseGetProducts.data != null && responseGetProducts.data.size() > 0) {
            for (EmployeeItem employee : responseGetProducts.data) {
                ids.add(employee.id);
            }
        }
        return ids;
    }

    private ArrayList<AttendanceModel> toEmployeeModels(ResponseCommonEmployees responseCommonEmployees) {
        ArrayList<AttendanceModel> models = new ArrayList<>();
        // Converts only the page passed in, not the accumulated cache.
        for (EmployeeItem employee : responseCommonEmployees.responseGetEmployees.data) {
            String imageSrc = null;

            // the last image with a matching id wins
            for (ImageItem imageItem : responseCommonEmployees.responseGetImages.data) {
                // Ids are compared ignoring case; imageSrc stays null when no image matches.
                imageSrc = employee.id.equalsIgnoreCase(imageItem.id) ? imageItem.imageSrc : imageSrc;
            }

            AttendanceModel model = new AttendanceModel(employee, imageSrc);

            // The index is looked up in the accumulated list, which already holds this page, so it
            // is the row's overall position: the third row of page 2 after a 20-row first page
            // gives 22.
            int i = employees.responseGetEmployees.data.indexOf(employee);
            restoreSelection(model, i);
            models.add(model);
        }

        // Runs after every row's selection is restored, on the page's models only.
        autoSelect(models);
        return models;
    }

    /**
     * Counters, then merge, then display: showEmployees checks the cache for emptiness, so the
     * merge must come first.
     */
    final void onPageLoaded(int page, boolean isFirstLoad, ResponseCommonEmployees commonEmployees) {
        currentPage = page;
        // The item count is the server's total, not the number of rows received.
        totalItems = commonEmployees.responseGetEmployees.total;

        mergeEmployees(commonEmployees, isFirstLoad);

        showEmployees(commonEmployees, isFirstLoad);
    }

    private void mergeEmployees(ResponseCommonEmployees responseCommonEmployees, boolean isFirstLoad) {
        // Page 1 replaces the cache; any other page appends both its images and its employees.
        if (isFirstLoad) {
            employees = responseCommonEmployees;
        } else if (employees != null) {
            employees.responseGetImages.data.addAll(responseCommonEmployees.responseGetImages.data);
            employees.responseGetEmployees.data.addAll(responseCommonEmployees.responseGetEmployees.data);
        }
    }

    private Observable<ResponseGetTotalItems<ImageItem>> requestImages(ResponseGetTotalItems<EmployeeItem> responseGetEmployees) {
        ArrayList<String> ids = toEmployeeIds(responseGetEmployees);

        return interactor.loadImages(ids);
    }

    private void showEmployees(ResponseCommonEmployees responseCommonEmployees, boolean isFirstLoad) {
        view.setSelectedLetter(selectedLetter);
        view.addItems(toEmployeeModels(responseCommonEmployees), isFirstLoad);

        // The check covers the whole cache, so an empty later page shows no error once earlier
        // rows exist; an empty cache shows the error kind derived from a null throwable.
        if (employees.responseGetEmployees.data.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    private void onAlphabetError(Throwable throwable) {
        handleError(throwable);
    }

    @Override
    public void showPage(int position) {
        // position indexes the accumulated list across all loaded pages; details open only when
        // the base's selectItem returns true.
        String employeeId = employees.responseGetEmployees.data.get(position).id;

        if (super.selectItem(employeeId, position)) {
            view.openEmployeeDetails(employeeId);
        }
    }

    @Override
    protected void loadPage(int page) {
        // pages are counted from 1
        boolean isFirstLoad = page == 1;

        // Images are requested once each employee page arrives, flatMap's second function pairs
        // that page with its image response, and a failure in either request goes to
        // onAlphabetError.
        subscriptions.add(interactor.loadEmployees(selectedFilters, selectedLetter, page)
                .flatMap((responseGetTotalItems) -> requestImages(responseGetTotalItems), (responseGetTotalItems, responseGetImages) -> new ResponseCommonEmployees(responseGetTotalItems, responseGetImages))
                .subscribe(
                        responseCommonEmployees -> onPageLoaded(page, isFirstLoad, responseCommonEmployees),
                        throwable -> onAlphabetError(throwable)
                ));
    }

    @Override
    protected RefreshView getView() {
        return getAlphabetView();
    }

    @Override
    protected boolean hasData() {
        // True once any first page has loaded; a failed load leaves the previous value in place.
        return employees != null;
    }

    @Override
    protected void loadData() {
        // Redisplays the cached result as a first load without a new request, so employees must
        // not be null here.
        showEmployees(employees, true);
    }

    @Override
    protected AlphabetListView getAlphabetView() {
        return view;
    }

    @Override
    protected AlphabetApi getAlphabetApi() {
        return interactor;
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        // The interactor doubles as the data source the alphabet base reads.
        return getAlphabetApi();
    }

    @Override
    protected BaseAlphabetListView getFilterView() {
        return getAlphabetView();
    }

    @Override
    protected SelectableListView getSelectableView() {
        return getAlphabetView();
    }

    @Override
    protected ListContentView getListView() {
        return getAlphabetView();
    }

    @Override
    protected int getLoadedItemCount() {
        // Counts rows across every appended page, and needs a loaded page.
        return employees.responseGetEmployees.data.size();
    }
}
