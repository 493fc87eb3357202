package com.briritro.easyerp.domain.repositories;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.persons.details.ResponseGetPersonDetails;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsContract;
import com.briritro.easyerp.presentation.screens.persons.list.PersonListContract;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/** The persons' data from the server: pages of the list by letter, letters, images, filters, a person's details. */
public class Person implements PersonListContract.PersonListModel, PersonDetailsContract.PersonDetailsRepository {

    /** Persons per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<PersonModel>> loadPersons(ProductListRequest request, String selectedLetter, int selectedPage) {
        return onMain(service().getPersons(selectedPage, PAGE_SIZE, selectedLetter, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> listIds) {
        return onMain(service().getPersonsImages(android.text.TextUtils.join(",", listIds)));
    }

    @Override
    public Observable<ResponseGetAlphabet> loadAlphabet() {
        return onMain(service().getPersonsAlphabet());
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        return onMain(Rest.getInstance().getFilterService().getListFilters("Persons"));
    }

    @Override
    public Observable<ResponseGetPersonDetails> getPersonDetails(String personId) {
        return onMain(service().getPersonDetails(personId));
    }

    private static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }

    private static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
