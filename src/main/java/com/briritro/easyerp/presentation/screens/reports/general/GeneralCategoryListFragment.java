/*
 * Shows the general-report categories as a selectable list. loadData creates a
 * GeneralCategoryPresenter, which stores itself here through setPresenter. Every presenter getter
 * then returns that one presenter, and every adapter getter returns the adapter field. A click
 * goes to onItemClick, which logs the category label and asks the presenter to show that position.
 * When a category is selected, the presenter calls back openCategoryDetails, which replaces the
 * details fragment.
 */
package com.briritro.easyerp.presentation.screens.reports.general;

import android.view.View;

import com.briritro.easyerp.domain.reports.GeneralReportRepository;
import com.briritro.easyerp.presentation.reports.items.GeneralCategoryItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectableListFragment;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.reports.CategoryItem;
import com.briritro.easyerp.presentation.utils.Analytics;
import com.briritro.easyerp.presentation.screens.reports.general2.ReportsGeneralFragment;

public class GeneralCategoryListFragment extends SelectableListFragment implements GeneralCategoryContract.CategoryView {

    @Override
    public void setPresenter(GeneralCategoryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * For a non-null key, builds a ReportsGeneralFragment for that category. For a null key,
     * passes null to the navigation host.
     */
    @Override
    public void openCategoryDetails(String categoryKey) {
        if (categoryKey == null) {
            getNavigationHost().replaceFragment((BaseFragment) null);
        } else {
            final BaseFragment fragment = ReportsGeneralFragment.builder()
                    .category(categoryKey)
                    .build();
            getNavigationHost().replaceFragment(fragment);
        }
    }

    /**
     * Only the position is passed on. Selection and any opening of details are decided by the
     * presenter's showPage.
     */
    final void onItemClick(View view, int position, int id) {
        final CategoryItem item = adapter.a(position);
        String categoryName = item.getCategory().label;
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.CLICK_LIST_ITEM, categoryName);
        presenter.showPage(position);
    }

    /**
     *  Presenter's part
     */
    private GeneralCategoryContract.Presenter presenter;
    protected GeneralReportRepository repository;

    /**
     * List part.
     */
    protected GeneralCategoryItem adapter;

    /**
     * Creating the presenter is enough, since it calls setPresenter on this fragment. It runs
     * before the views are bound, so the presenter exists by the time setupAdapter and the getters
     * below need it.
     */
    @Override
    public void loadData() {
        new GeneralCategoryPresenter(this, repository);
    }

    @Override
    public String getScreenName() {
        return "Reports General list screen";
    }

    /**
     * Passes onItemClick to the adapter as a method reference, so list clicks reach the presenter.
     */
    protected void setupAdapter() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        getSelectableAdapter().a(this::onItemClick);
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getSelectablePresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }
}
