/*
 * loadPage flatMaps model.loadBirthdays with BirthdaysMapFunc, built on this presenter, and
 * onDataLoaded stores a combined result and draws the list. The three sections are flattened in
 * one fixed order by sections and inOrder: weekly, next week, monthly. The image ids, the flat
 * employees list and the drawn models all follow that order, so a list position is an index into
 * employees. loadData redraws from the stored response, restoring the selection through
 * SelectableListPresenter.
 */
package com.briritro.easyerp.presentation.screens.hr.birthdays;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysCommonResponse;
import com.briritro.easyerp.data.model.hr.birthdays.BirthdaysResponse;
import com.briritro.easyerp.data.model.hr.birthdays.EmployeeWithBirthday;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.holders.data.hr.EmployeeBirthdayModel;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Loads the coming birthdays, then the images of those employees, and shows them in three
 * sections: this week, next week and later this month. The list has one page.
 */
public class BirthdaysPresenter extends SelectableListPresenter implements BirthdaysContract.Presenter {

    /**
     * Indexed by section, in the order that sections returns them.
     */
    private static final String[] SECTION_TITLES = {"This week", "Next week", "This month"};

    private final BirthdaysContract.View2 view;
    private final BirthdaysContract.Model model;

    /** The employees in display order, with the loaded images; null until the first load. */
    private BirthdaysCommonResponse birthdays;
    /**
     * Flat copy of all sections in display order, so showPage can map a list position to an
     * employee.
     */
    private final List<EmployeeWithBirthday> employees = new ArrayList<>();

    public BirthdaysPresenter(BirthdaysContract.View2 view, BirthdaysContract.Model model) {
        this.view = view;
        this.model = model;
        view.setPresenter(this);
    }

    @Override
    protected void loadPage(int page) {
        subscriptions.add(model.loadBirthdays()
                .flatMap(BirthdaysMapFunc.create(this))
                .subscribe(OnDataAction.create(this), OnErrorAction.create(this)));
    }

    /** The birthdays together with the images of their employees. */
    Observable<BirthdaysCommonResponse> zipWithImages(BirthdaysResponse response) {
        ArrayList<String> ids = new ArrayList<>();
        // The ids follow display order, and one request asks for all the images at once.
        for (EmployeeWithBirthday employee : inOrder(response)) {
            ids.add(employee.id);
        }
        // zip waits for the images and emits one combined response; if the image request fails,
        // the whole load fails.
        return Observable.zip(Observable.just(response), model.loadImages(ids), CommonResponseZipper.getInstance());
    }

    void onDataLoaded(BirthdaysCommonResponse response) {
        // The whole list comes in one response, so page and total are both fixed at 1.
        currentPage = 1;
        totalItems = 1;
        birthdays = response;
        // Cleared first so a reload replaces the employees instead of adding to them.
        employees.clear();
        employees.addAll(inOrder(response.birthdays));
        showBirthdays();
    }

    @Override
    public void handleError(Throwable throwable) {
        super.handleError(throwable);
    }

    private void showBirthdays() {
        ArrayList<EmployeeBirthdayModel> models = new ArrayList<>();
        List<List<EmployeeWithBirthday>> sections = sections(birthdays.birthdays);
        for (int s = 0; s < sections.size(); s++) {
            for (int i = 0; i < sections.get(s).size(); i++) {
                EmployeeWithBirthday employee = sections.get(s).get(i);
                EmployeeBirthdayModel model = new EmployeeBirthdayModel(employee, imageOf(employee.id),
                        i == 0 ? SECTION_TITLES[s] : null);
                // models.size() is the row's flat position, the same index showPage uses.
                restoreSelection(model, models.size());
                models.add(model);
            }
        }
        autoSelect(models);
        view.addItems(models, true);
        if (models.isEmpty()) {
            // An empty result is shown as the error state made from a null throwable.
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
        }
    }

    private String imageOf(String id) {
        ResponseGetTotalItems<ImageItem> images = birthdays.images;
        String imageSrc = null;
        if (images != null && images.data != null) {
            for (ImageItem image : images.data) {
                // The loop runs to the end, so when several images share one id the last wins; the
                // match ignores case, and no match gives null.
                imageSrc = id.equalsIgnoreCase(image.id) ? image.imageSrc : imageSrc;
            }
        }
        return imageSrc;
    }

    private static List<List<EmployeeWithBirthday>> sections(BirthdaysResponse response) {
        List<List<EmployeeWithBirthday>> sections = new ArrayList<>();
        // Null sections become empty lists, so there are always three, one per title.
        sections.add(response.weekly != null ? response.weekly : new ArrayList<EmployeeWithBirthday>());
        sections.add(response.nextweek != null ? response.nextweek : new ArrayList<EmployeeWithBirthday>());
        sections.add(response.monthly != null ? response.monthly : new ArrayList<EmployeeWithBirthday>());
        return sections;
    }

    private static List<EmployeeWithBirthday> inOrder(BirthdaysResponse response) {
        List<EmployeeWithBirthday> all = new ArrayList<>();
        for (List<EmployeeWithBirthday> section : sections(response)) {
            all.addAll(section);
        }
        return all;
    }

    @Override
    public void showPage(int position) {
        String id = employees.get(position).id;
        // The view searches for the id only when selectItem returns true.
        if (super.selectItem(id, position)) {
            view.search(id);
        }
    }

    @Override
    protected boolean hasData() {
        return birthdays != null;
    }

    @Override
    protected void loadData() {
        // Redraws from the stored response without a new request.
        showBirthdays();
    }

    @Override
    protected int getLoadedItemCount() {
        return 1;
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }
}
