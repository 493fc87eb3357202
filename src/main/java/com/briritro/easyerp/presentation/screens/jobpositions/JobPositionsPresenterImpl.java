/*
 * Loads job positions page by page from the data source and feeds them to a selectable list view.
 * loadPage subscribes to one page. onPositionsLoaded records the page and total, merges the items
 * into the full positions list (clearing it first on page 1), and sends only that page's models to
 * the view, appended or replacing. Selection is restored from each model's index in the full list.
 * showPage selects a row and opens it.
 */
package com.briritro.easyerp.presentation.screens.jobpositions;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.job_positions.JobPosition;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.holders.data.hr.JobPositionModel;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract.JobPositionsDataSource;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract.JobPositionsPresenter;
import com.briritro.easyerp.presentation.screens.jobpositions.JobPositionsContract.JobPositionsView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

public final class JobPositionsPresenterImpl extends SelectableListPresenter implements JobPositionsPresenter {

    private JobPositionsView view;
    private JobPositionsDataSource dataSource;
    /**
     * Every position loaded so far, in page order; hasData, getLoadedItemCount and showPage all
     * read it.
     */
    private List<JobPosition> positions = new ArrayList<>();

    public JobPositionsPresenterImpl(JobPositionsView view, JobPositionsDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        view.setView(this);
    }

    @Override
    protected void loadPage(int page) {
        // Page 1 starts a new list, so the cache is cleared and the view's items are replaced
        // instead of appended.
        boolean start = (page == 1);
        subscriptions.add(dataSource.getPositions(page).subscribe(
                response -> onPositionsLoaded(page, start, response),
                this::showError
        ));
    }

    final void onPositionsLoaded(int page, boolean start, ResponseGetTotalItems<JobPosition> allTasks) {
        // currentPage and totalItems are inherited paging state, updated before any items are
        // shown.
        currentPage = page;
        totalItems = allTasks.total;

        // The merge runs before showPositions, so the indexes used by restoreSelection already
        // include this page.
        addPositions(allTasks.data, start);

        showPositions(allTasks.data, start);

    }

    private void showError(Throwable t) {
        handleError(t);
    }

    private void addPositions(List<JobPosition> taskList, boolean start) {

        if (start) positions.clear();
        positions.addAll(taskList);
    }

    private ArrayList<JobPositionModel> toItems(List<JobPosition> positions) {
        ArrayList<JobPositionModel> models = new ArrayList<>();
        for (JobPosition position : positions) {
            JobPositionModel positionModel = new JobPositionModel(position);
            // The index is taken in the full list, not in this page. For example, the first item
            // of a second page of 20 has index 20. indexOf uses equals, so of two equal positions
            // the first index is used.
            restoreSelection(positionModel, this.positions.indexOf(position));
            models.add(positionModel);
        }

        autoSelect(models);

        return models;
    }

    private void showPositions(List<JobPosition> positions, boolean replace) {
        view.addItems(toItems(positions), replace);

        // A list that is still empty after a load is shown as an error built from a null
        // Throwable, not as an empty list.
        if (this.positions.isEmpty()) view.showError(ErrorHelper.toErrorKind((Throwable) null));
        else view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    @Override
    protected boolean hasData() {
        return !positions.isEmpty();
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected ListContentView getListView() {
        return getSelectableView();
    }

    @Override
    protected int getLoadedItemCount() {
        return positions.size();
    }

    @Override
    protected void loadData() {
        // Rebuilds models for the whole cached list and replaces the view's items, with no
        // request.
        showPositions(positions, true);
    }

    @Override
    public void showPage(int position) {
        JobPosition model = positions.get(position);

        // The detail is only opened when selectItem returns true for this id and row.
        if (super.selectItem(model.id, position))
            view.openPosition(model.id);
    }
}
