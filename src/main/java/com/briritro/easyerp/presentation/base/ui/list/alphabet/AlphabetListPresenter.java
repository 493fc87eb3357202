/*
 * Base presenter for alphabet-filtered lists. It fetches the alphabet through getAlphabetApi(),
 * keeps the letters and the selected letter, and pushes both to the view. A showProgress() call
 * made while there are no rows and the filters are not loaded starts the filter, alphabet and
 * first-page loads; any other call redraws the cached letters and calls loadData(). Choosing a
 * letter stores it and restarts from the first page. One abstract getAlphabetView() serves as the
 * refresh, filter, selectable and list view.
 */
package com.briritro.easyerp.presentation.base.ui.list.alphabet;

import com.briritro.easyerp.data.model.crm.common.alphabet.AlphabetItem;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;

import rx.functions.Action1;

public abstract class AlphabetListPresenter extends BaseAlphabetListPresenter implements AlphabetFilterPresenter {

    /**
     * Starts as "All" and is reapplied to the view after every alphabet load.
     */
    protected String selectedLetter = "All";
    protected ArrayList<AlphabetItem> alphabetItems = new ArrayList<>();

    private void onAlphabetLoaded(ResponseGetAlphabet alphabet) {
        // Cached so that later showProgress() calls can redraw the strip without a new request.
        alphabetItems = alphabet.data;
        getAlphabetView().showAlphabet(alphabet.data);
        // The selection is set after the enabled letters, so a letter chosen earlier is marked
        // again.
        getAlphabetView().setSelectedLetter(selectedLetter);
    }

    private void onAlphabetError(Throwable throwable) {
        // Alphabet failures only show a toast; the list itself is left in place.
        getAlphabetView().showErrorToast(ErrorHelper.toErrorKind(throwable));
    }

    @Override
    public void showProgress() {
        // Only a visit with no rows and unloaded filters starts all three requests; any other
        // visit reuses the cached letters.
        if (!hasData() && !selectedFilters.isLoaded()) {
            loadFiltersFromNetwork();
            loadAlphabet();
            loadInitialPage();
        } else {
            getAlphabetView().showAlphabet(alphabetItems);
            loadData();
        }
    }

    @Override
    public void filterByLetter(String letter) {
        // The stored letter is also what onAlphabetLoaded reselects after a later alphabet load.
        selectedLetter = letter;
        loadInitialPage();
    }

    @Override
    protected RefreshView getView() {
        return getAlphabetView();
    }

    protected abstract AlphabetListView getAlphabetView();

    protected abstract AlphabetApi getAlphabetApi();

    protected void loadAlphabet() {
        // Added to subscriptions so that hideProgress() cancels it when the view goes away.
        subscriptions.add(getAlphabetApi().loadAlphabet().subscribe(new Action1<ResponseGetAlphabet>() {
            @Override
            public void call(ResponseGetAlphabet responseGetAlphabet) {
                onAlphabetLoaded(responseGetAlphabet);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onAlphabetError(throwable);
            }
        }));
    }

    @Override
    protected BaseAlphabetView createDataSource() {
        // The alphabet API also serves as the list's data source.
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
}
