/*
 * Contract tying the person list screen, its presenter and its data source together. The view adds
 * opening a person's details and receiving its presenter, and the presenter adds nothing beyond
 * alphabet filtering. The model loads one page of persons for a request, letter and page number,
 * and loads images for a list of person ids, each with a total count.
 */
package com.briritro.easyerp.presentation.screens.persons.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import java.util.ArrayList;

public interface PersonListContract {

    interface PersonListView extends AlphabetListView, PresenterContract<PersonListPresenter> {
        void openPersonDetails(String id);
    }

    interface PersonListPresenter extends AlphabetFilterPresenter {
    }

    interface PersonListModel extends AlphabetApi {
        rx.Observable<ResponseGetTotalItems<PersonModel>> loadPersons(ProductListRequest request, String selectedLetter, int selectedPage);

        rx.Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> listIds);
    }
}
