package com.briritro.easyerp.presentation.screens.hr.vacation;

import com.recycler.adapter.SingleTypeAdapter;
import com.briritro.easyerp.domain.repositories.ProgressHelper;
import com.briritro.easyerp.presentation.adapters.hr.VacationItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.vacation.details.VacationDetailsScreen;
import com.briritro.easyerp.presentation.utils.Analytics;

/**
 * Vacations list whose single presenter reaches it through setView. All presenter getters below
 * return that same object.
 */
public class VacationsBaseFragment extends AlphabetListFragment implements VacationsContract.VacationsView {

    protected VacationItem adapter;
    protected ProgressHelper dataProvider;

    private VacationsContract.VacationsPresenter presenter;

    @Override
    public void setView(VacationsContract.VacationsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void applyFilter(int year, int month) {
        // Only a non-zero year opens a details screen; for 0 the host receives null and the month
        // is unused.
        if (year != 0){
            getNavigationHost().show(
                    VacationDetailsScreen.newBuilder().setYear(year).setMonth(month).build());
        } else {
            getNavigationHost().show((BaseFragment) null);
        }
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getVacationsPresenter();
    }

    @Override
    public void loadData() {
        // The new presenter is not stored here. getVacationsPresenter returns only what setView
        // received, so it stays null until then.
        new VacationsPresenterImpl(this, dataProvider);
    }

    @Override
    public String getScreenName() {
        return "Vacations list screen";
    }

    @Override
    protected AlphabetFilterPresenter getAlphabetPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected BaseAlphabetPresenter getBasePresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected SelectablePresenterView getDataPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected PagedListView getViewPresenter() {
        return getVacationsPresenter();
    }

    @Override
    protected SingleTypeAdapter getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected void setupAlphabet() {
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        // Year mode is switched on before the base setup runs.
        alphabetView.setForYears(true);
        super.setupAlphabet();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return adapter;
    }

    /**
     * Null until setView has been called.
     */
    protected VacationsContract.VacationsPresenter getVacationsPresenter() {
        return presenter;
    }
}
