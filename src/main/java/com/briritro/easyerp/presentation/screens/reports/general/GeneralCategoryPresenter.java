/*
 * Loads and presents the general-report categories for the list fragment. loadPage subscribes to
 * the repository, and onSuccess stores the list and its size, then calls updateView. For an empty
 * list, updateView shows an error state. Otherwise it clears the loading state and passes fresh
 * CategoryItem objects, with their selection restored, to the view. showPage maps a clicked
 * position to its category and opens that category's details when the base class accepts the
 * selection.
 */
package com.briritro.easyerp.presentation.screens.reports.general;

import com.briritro.easyerp.data.model.reports.general.Category;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.reports.CategoryItem;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

final class GeneralCategoryPresenter extends SelectableListPresenter implements GeneralCategoryContract.Presenter {

    private GeneralCategoryContract.CategoryView view;
    private GeneralCategoryContract.Repository repository;

    private List<Category> categories = new ArrayList<>();

    public GeneralCategoryPresenter(final GeneralCategoryContract.CategoryView view,
                                    final GeneralCategoryContract.Repository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    /**
     * The position indexes categories directly, so it must be below categories.size(). With
     * categories [A, B, C], a click at 1 calls selectItem(B.id, 1) and opens B.key only when that
     * call returns true.
     */
    @Override
    public void showPage(int position) {
        final Category category = categories.get(position);
        final boolean selected = super.selectItem(category.id, position);
        if (selected) {
            view.openCategoryDetails(category.key);
        }
    }

    @Override
    protected SelectableListView getSelectableView() {
        return view;
    }

    @Override
    protected ListContentView getListView() {
        return view;
    }

    @Override
    protected boolean hasData() {
        return !categories.isEmpty();
    }

    @Override
    protected RefreshView getView() {
        return getSelectableView();
    }

    /**
     * Redraws from the categories already held, without calling the repository.
     */
    @Override
    protected void loadData() {
        updateView();
    }

    @Override
    protected int getLoadedItemCount() {
        return categories.size();
    }

    /**
     * The page number is not used, because the whole category list arrives in one request.
     */
    @Override
    protected void loadPage(int page) {
        final Subscription subscription = repository.getCategories().subscribe(
                this::onSuccess, this::onError);
        subscriptions.add(subscription);
    }

    /**
     * indexOf returns the first equal category, so each category is restored by its first position
     * in categories. For [A, B], item B uses index 1. autoSelect then runs once over the finished
     * list.
     */
    private ArrayList<CategoryItem> createItems(List<Category> categoryList) {
        final ArrayList<CategoryItem> categoryItems = new ArrayList<>();
        for (final Category category: categoryList) {
            final CategoryItem item = new CategoryItem(category);
            final int index = categories.indexOf(category);
            restoreSelection(item, index);
            categoryItems.add(item);
        }
        autoSelect(categoryItems);
        return categoryItems;
    }

    private void onError(Throwable throwable) {
        handleError(throwable);
    }

    /**
     * totalItems is set to the full count, since all categories arrive at once.
     */
    private void onSuccess(final List<Category> categoryList) {
        categories = categoryList;
        totalItems = categories.size();
        updateView();
    }

    /**
     * An empty list is shown as the error kind for a null throwable rather than as an empty list.
     * A non-empty list is passed to addItems with true.
     */
    private void updateView() {
        if (categories.isEmpty()) {
            view.showError(ErrorHelper.toErrorKind(null));
        } else {
            view.setLoadingState(ErrorStates.LoadState.NONE);
            final ArrayList<CategoryItem> items = createItems(categories);
            view.addItems(items, true);
        }
    }


}
