/*
 * Presenter that pages persons from the model, fetches images for each page's person ids, and
 * pushes combined items to the list view. Each page request chains loadPersons into loadImages and
 * merges both into one CommonPersonsResponse. onLoaded then records page and total, stores or
 * appends the response, and shows it. The stored response backs item selection, the loaded count
 * and redisplay without a request. One view object fills every view role the base class asks for,
 * and the model serves as the alphabet API and filter data source.
 */
package com.briritro.easyerp.presentation.screens.persons.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.persons.CommonPersonsResponse;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.ErrorHelper;
import com.briritro.easyerp.presentation.holders.data.crm.PersonListItem;

import java.util.ArrayList;

public class PersonListPresenterImpl extends com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListPresenter implements PersonListContract.PersonListPresenter {

    private PersonListContract.PersonListView view;
    private PersonListContract.PersonListModel model;
    private CommonPersonsResponse personsResponse;

    /**
     * Binds itself to the view at construction, so creating the presenter is enough to connect
     * them.
     */
    public PersonListPresenterImpl(PersonListContract.PersonListView view, PersonListContract.PersonListModel model) {
        this.view = view;
        this.model = model;

        view.setView(this);
    }

    private ArrayList<String> extractIds(ResponseGetTotalItems<PersonModel> personsList) {
        ArrayList<String> listIds = new ArrayList<>();
        // Returns an empty list when the total is zero or the page has no data.
        if (personsList.total > 0 && personsList.data != null && personsList.data.size() > 0) {
            for (PersonModel item : personsList.data) {
                listIds.add(item.id);
            }
        }
        return listIds;
    }

    private rx.Observable<ResponseGetTotalItems<ImageItem>> loadImages(ResponseGetTotalItems<PersonModel> personsResponse) {
        return model.loadImages(extractIds(personsResponse));
    }

    private ArrayList<PersonListItem> buildItems(CommonPersonsResponse personsResponse) {
        ArrayList<PersonListItem> result = new ArrayList<>();
        // Pairs each person with images whose id matches ignoring case; a person with no matching
        // image gets no item, and one with two matches gets two.
        for (PersonModel personModel: personsResponse.responseGetPersons.data) {
            for (ImageItem imageItem : personsResponse.responseGetImages.data) {
                if (personModel.id.equalsIgnoreCase(imageItem.id)) {
                    PersonListItem response = new PersonListItem(imageItem.imageSrc, personModel);
                    // position within all persons loaded so far
                    restoreSelection(response, this.personsResponse.responseGetPersons.data.indexOf(personModel));
                    result.add(response);
                }
            }
        }
        autoSelect(result);
        return result;
    }

    final void onLoaded(int page, boolean isReloadPage, CommonPersonsResponse personsResponse) {
        currentPage = page;
        totalItems = personsResponse.responseGetPersons.total;
        // Storing must come before showResult, because buildItems looks up indexes in the stored
        // response and the empty check reads it.
        storeResponse(personsResponse, isReloadPage);
        showResult(personsResponse, isReloadPage);
    }

    private void storeResponse(CommonPersonsResponse response, boolean reset) {
        if (reset) {
            // Page 1 replaces the stored response and later pages append to it; pages of 20 and 20
            // give 40 stored persons, with the second page at indexes 20 to 39.
            this.personsResponse = response;
        } else if (this.personsResponse != null) {
            this.personsResponse.responseGetImages.data.addAll(response.responseGetImages.data);
            this.personsResponse.responseGetPersons.data.addAll(response.responseGetPersons.data);
        }
    }

    private void onAlphabetError(Throwable throwable) {
        handleError(throwable);
    }

    private void showResult(CommonPersonsResponse personsResponse, boolean reset) {
        view.setSelectedLetter(this.selectedLetter);
        view.addItems(buildItems(personsResponse), reset);
        // Emptiness is judged on all persons loaded so far, not only this page; an empty list
        // shows the error kind derived from a null throwable.
        if (this.personsResponse.responseGetPersons.data.isEmpty())
            view.showError(ErrorHelper.toErrorKind((Throwable) null));
        else
            view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    public void showPage(int position) {
        // Position indexes the stored person list; details open only when the base selection
        // accepts the item.
        String id = personsResponse.responseGetPersons.data.get(position)._id;
        if (super.selectItem(id, position))
            view.openPersonDetails(id);
    }

    @Override
    protected void loadPage(int page) {
        final int currentPage = page;
        // Only the first page resets the list; later pages are appended.
        final boolean reset = currentPage == 1;

        subscriptions.add(
                model.loadPersons(selectedFilters, selectedLetter, currentPage)
                .flatMap(this::loadImages, (staffTotal, imagesTotal) -> new CommonPersonsResponse(staffTotal, imagesTotal))
                .subscribe(response -> onLoaded(currentPage, reset, response), this::onAlphabetError));
    }

    @Override
    protected RefreshView getView() {
        return getAlphabetView();
    }

    @Override
    protected boolean hasData() {
        return personsResponse != null;
    }

    @Override
    protected void loadData() {
        // Redisplays the stored response as a full reset without a new request.
        showResult(personsResponse, true);
    }

    @Override
    protected AlphabetListView getAlphabetView() {
        return view;
    }

    @Override
    protected AlphabetApi getAlphabetApi() {
        return model;
    }

    @Override
    protected BaseAlphabetView createDataSource() {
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

    @Override
    protected int getLoadedItemCount() {
        // Counts persons across all pages loaded since the last reset.
        return personsResponse.responseGetPersons.data.size();
    }
}
