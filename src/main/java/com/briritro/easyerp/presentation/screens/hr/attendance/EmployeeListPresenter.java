/*
 * Loads the employee list and then their images, and shows both as selectable attendance rows.
 * loadPage chains getEmployees into getImages for the returned ids, pairs the two responses in a
 * ResponseCommonEmployees, stores that in cachedEmployees and pushes the models to the view. Each
 * row takes the imageSrc of an image whose id matches the employee id, ignoring case, and gets
 * back its earlier selection by its index in the cache. showPage selects a row by position and, if
 * the selection succeeds, opens its details. getLoadedItemCount, loadData and showPage read the
 * cache, so they depend on a page having loaded.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.employees.ResponseCommonEmployees;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.hr.AttendanceModel;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.helpers.NameFormatter;

import java.util.ArrayList;

import rx.Observable;

public class EmployeeListPresenter extends SelectableListPresenter implements EmployeeDetailContract.Presenter {

    private EmployeeDetailContract.View2 view;
    private EmployeeDetailContract.Repository repository;

    /**
     * Null until the first successful load; after that it is replaced by each new result.
     */
    private ResponseCommonEmployees cachedEmployees;

    public EmployeeListPresenter(EmployeeDetailContract.View2 view, EmployeeDetailContract.Repository repository) {
        this.view = view;
        this.repository = repository;

        // The presenter registers itself with the view, which keeps the reference to it.
        this.view.setView(this);
    }

    // Loads the employees, then their images, and combines both into one response
    @Override
    protected void loadPage(int page) {
        // The page number is not sent to the repository; it is only recorded as currentPage when
        // the result arrives. The flatMap result selector pairs the employee response with each
        // image response that getImages emits.
        subscriptions.add(
                repository.getEmployees()
                        .flatMap(employees -> loadImages(employees)
                                , (responseGetEmployees, responseGetImages)
                                -> new ResponseCommonEmployees(responseGetEmployees, responseGetImages))
                        .subscribe(result -> onPageLoaded(page, result), this::onError)
        );
    }

    private Observable<ResponseGetTotalItems<ImageItem>> loadImages(ResponseGetTotalItems<EmployeeItem> employees) {
        return repository.getImages(toEmployeeIds(employees));
    }

    /**
     * Ids come out in the same order as the employees; if there is no data, the result is an empty
     * list.
     */
    private ArrayList<String> toEmployeeIds(ResponseGetTotalItems<EmployeeItem> result) {
        ArrayList<String> empItemsLIst = new ArrayList<>();
        if(result.data.size() > 0 && result.data != null){
            if(result.data.size() > 0)
            for (EmployeeItem employeeItem : result.data) {
                empItemsLIst.add(employeeItem.id);
            }
        }
        return empItemsLIst;
    }

    private void onPageLoaded(int next, ResponseCommonEmployees empAndImgsModel) {
        currentPage = next;
        // totalItems is the employee count, so 25 employees give 25.
        totalItems = empAndImgsModel.responseGetEmployees.data.size();
        // Passing true replaces the cache with this result instead of appending to it.
        storeEmployees(empAndImgsModel, true);
        showEmployees(empAndImgsModel, true);
    }

    /**
     * With true, the cache becomes the given response. With false, the image and employee lists
     * are appended to the existing cache, and nothing happens if there is no cache yet.
     */
    private void storeEmployees(ResponseCommonEmployees items, boolean byItem) {
        if (byItem) {
            cachedEmployees = items;
        } else if (cachedEmployees != null) {
            cachedEmployees.responseGetImages.data.addAll(items.responseGetImages.data);
            cachedEmployees.responseGetEmployees.data.addAll(items.responseGetEmployees.data);
        }
    }

    @Override
    protected void loadData() {
        // Redraws the rows from the cache without calling the repository.
        showEmployees(cachedEmployees, true);
    }

    private void showEmployees(ResponseCommonEmployees empAndImgs, boolean byItem) {
        view.addItems(toAttendanceModels(empAndImgs), byItem);

        // If the cache has no employees, an error built from a null throwable is shown; otherwise
        // the loading state is cleared.
        if (cachedEmployees.responseGetEmployees.data.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    private void onError(Throwable throwable) {
        handleError(throwable);
    }

    private ArrayList<AttendanceModel> toAttendanceModels(ResponseCommonEmployees value) {
        ArrayList<AttendanceModel> list = new ArrayList<>();
        String imageId;
        // Every image is checked for every employee, so a later match overrides an earlier one; an
        // employee with no matching image gets a null imageId. For example, employee "A1" with
        // images "a1" and then "A1" takes the src of "A1".
        for (EmployeeItem item : value.responseGetEmployees.data) {
            imageId = null;
            for (ImageItem imageItem : value.responseGetImages.data) {
                if (item.id.equalsIgnoreCase(imageItem.id)) {
                    imageId = imageItem.imageSrc;
                }
            }
            AttendanceModel model = new AttendanceModel(item, imageId);

            // In the calls shown, value is the cached response itself, so the index equals the
            // row's position; the third employee gets index 2.
            restoreSelection(model, cachedEmployees.responseGetEmployees.data.indexOf(item));

            list.add(model);
        }
        autoSelect(list);
        return list;
    }

    @Override
    public void showPage(int position) {
        EmployeeItem item = cachedEmployees.responseGetEmployees.data.get(position);
        // Details open only when the base selectItem accepts this id and position; the name passed
        // is built from the first and last names.
        if (super.selectItem(item.id, position)) {
            view.openEmployeeDetails(item.id, NameFormatter.getFullName(item.name.first, item.name.last));
        }
    }

    @Override
    protected int getLoadedItemCount() {
        return cachedEmployees.responseGetEmployees.data.size();
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected boolean hasData() {
        // True once any load has finished, even if it returned no employees.
        return cachedEmployees != null;
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }
}
