/*
 * Base fragment for the company list screen that connects an alphabet-filtered, selectable list to
 * a single CompanyListContract presenter. Every presenter role the parent list fragment asks for
 * is answered with that same presenter. loadData builds a CompanyListPresenter, whose constructor
 * calls setPresenter on this view. The repository and adapter fields are expected to be assigned
 * before loadData runs, because the presenter receives the repository when it is constructed. When
 * an entry is chosen, the details host shows that company's details, or an empty pane if the value
 * is null.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

import com.briritro.easyerp.domain.crm.DataManager;
import com.briritro.easyerp.presentation.adapters.crm.CompanyItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsFragment_;
import com.briritro.easyerp.presentation.utils.Analytics;

public class CompanyListBaseFragment extends AlphabetListFragment
        implements CompanyListContract.View2
{
    /**
     * Null until loadData has run, so every presenter accessor below returns null before then.
     */
    private CompanyListContract.Presenter presenter;

    public CompanyListContract.Presenter getPresenter()
    {
        return presenter;
    }

    /**
     * Passed to the presenter as its Interactor, so it is the source of companies, images and
     * alphabet data.
     */
    protected DataManager repository;
    protected CompanyItemAdapter appComponent;

    @Override
    public void setPresenter(CompanyListContract.Presenter presenter)
    {
        this.presenter = presenter;
    }

    public RefreshPresenter getRefreshPresenter()
    {
        return getPresenter();
    }

    @Override
    public void loadData()
    {
        // The new presenter is not kept in this method; it attaches itself through setPresenter
        // and replaces any earlier one.
        new CompanyListPresenter(this, repository);
    }

    @Override
    public String getScreenName()
    {
        return "Company list screen";
    }

    @Override
    public AlphabetFilterPresenter getAlphabetPresenter()
    {
        return getPresenter();
    }

    @Override
    public SelectablePresenterView getSelectablePresenter()
    {
        return getPresenter();
    }

    @Override
    public BaseAlphabetPresenter getFilterPresenter()
    {
        return getPresenter();
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter()
    {
        // Returns the same appComponent as getSelectableAdapter, so both list paths share one
        // adapter.
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter()
    {
        return appComponent;
    }

    @Override
    public PagedListView getListPresenter()
    {
        return getPresenter();
    }

    protected void applyConfiguration()
    {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
    }

    @Override
    public void onLetterSelected(final String letter)
    {
        // The value received here is used as a company id for the details screen, not as an
        // alphabet letter.
        if (letter != null) {
            getDetailsHost().showDetails(CompanyDetailsFragment_.newInstance()
                .setCompanyId(letter).build());
        } else {
            getDetailsHost().showDetails((BaseFragment) null);
        }
    }

}
