/*
 * Person list screen built on the alphabet list fragment. loadData creates the presenter, whose
 * constructor binds itself back through setView, and every presenter getter the base class asks
 * for returns that one object. Tapping a row can open the details screen for a person id. Letter
 * taps on the alphabet view are logged to analytics and passed to the presenter as a filter.
 */
package com.briritro.easyerp.presentation.screens.persons.list;

import com.briritro.easyerp.domain.repositories.Person;
import com.briritro.easyerp.presentation.adapters.crm.PersonItemAdapter;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.OnLetterSelectedListener;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsFragment_;
import com.briritro.easyerp.presentation.utils.Analytics;

public class PersonListBaseScreen extends AlphabetListFragment implements PersonListContract.PersonListView {

    /**
     * Handed to the presenter as its model in loadData, so subclasses must assign it before then.
     */
    protected Person apiHelper;
    /**
     * Served to the base class as both the plain and the selectable list adapter; subclasses
     * assign it.
     */
    protected PersonItemAdapter dataService;
    /**
     * Null until loadData runs, because it is only set through setView from the presenter's
     * constructor.
     */
    private PersonListContract.PersonListPresenter presenter;

    @Override
    public void setView(PersonListContract.PersonListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void openPersonDetails(String id) {
        // A null id still opens a screen, passing null; the cast picks the BaseFragment overload
        // of openScreen.
        if (id != null) {
            getNavigationHost().openScreen(PersonDetailsFragment_
                    .builder()
                    .withPersonId(id)
                    .build());
        } else {
            getNavigationHost().openScreen((BaseFragment) null);
        }
    }

    @Override
    protected AlphabetFilterPresenter getAlphabetPresenter() {
        return presenter;
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return presenter;
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return presenter;
    }

    @Override
    protected PagedListView getListPresenter() {
        return presenter;
    }

    @Override
    protected com.recycler.adapter.d_2 getAdapter() {
        return getSelectableAdapter();
    }

    @Override
    protected SelectableAdapter getSelectableAdapter() {
        return dataService;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getAlphabetPresenter();
    }

    @Override
    public void loadData() {
        // The instance is not kept here: its constructor calls setView(this), which stores it in
        // the presenter field.
        new PersonListPresenterImpl(this, apiHelper);
    }

    @Override
    public String getScreenName() {
        return "Person list screen";
    }

    protected void setupLetterListener() {
        // Records the current device configuration each time the listener is set up.
        Analytics.trackConfiguration(this, getResources().getConfiguration());
        alphabetView.setListener(new OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String letter) {
                filterByLetter(letter);
            }
        });
    }

    private void filterByLetter(String letter) {
        // Logs the chosen letter, e.g. "Letter B", before asking the presenter to filter by it.
        Analytics.trackEvent(this, Analytics.AnalyticsEvent.SET_FILTER, "Letter " + letter);
        presenter.filterByLetter(letter);

    }
}
