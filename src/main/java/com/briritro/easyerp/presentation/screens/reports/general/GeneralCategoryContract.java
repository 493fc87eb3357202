/*
 * Declares how the general-report category list works: the fragment view, the selectable-list
 * presenter, and a repository that delivers all categories in one observable.
 */
package com.briritro.easyerp.presentation.screens.reports.general;

import com.briritro.easyerp.data.model.reports.general.Category;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import java.util.List;

import rx.Observable;

public interface GeneralCategoryContract {

    interface CategoryView extends SelectableListView, PresenterContract<Presenter> {

        /**
         * A null key asks the view to clear the details area instead of opening a report.
         */
        void openCategoryDetails(String categoryKey);
    }

    interface Presenter extends SelectablePresenterView {
    }

    interface Repository extends BackHandler {
        Observable<List<Category>> getCategories();
    }
}
