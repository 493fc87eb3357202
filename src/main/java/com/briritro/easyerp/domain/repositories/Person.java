/*
 * Loads everything the persons list and person details screens need from CrmService and the filter
 * service, each result passed through applySchedulers. The list is paged by letter: loadAlphabet
 * gives the letters, loadPersons gives one page for a letter, query and filters, and loadImages
 * gives the avatars for the ids of a loaded page. The class holds no state, so one instance can
 * serve both screens.
 */
package com.briritro.easyerp.domain.repositories;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.crm.persons.details.ResponseGetPersonDetails;
import com.briritro.easyerp.data.model.crm.persons.person_item.PersonModel;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.persondetails.PersonDetailsContract;
import com.briritro.easyerp.presentation.screens.persons.list.PersonListContract;

import java.util.ArrayList;

import rx.Observable;

/** The persons' data from the server: pages of the list by letter, letters, images, filters, a person's details. */
public class Person extends RxSchedulingBase implements PersonListContract.PersonListModel, PersonDetailsContract.PersonDetailsRepository {

    /** Persons per page. */
    public static final int PAGE_SIZE = 20;

    @Override
    public Observable<ResponseGetTotalItems<PersonModel>> loadPersons(ProductListRequest request, String selectedLetter, int selectedPage) {
        // Arguments reach the server in the order page, size, letter, query, filters; PAGE_SIZE is
        // 20 and request must not be null.
        return applySchedulers(service().getPersons(selectedPage, PAGE_SIZE, selectedLetter, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> listIds) {
        // The ids travel as one comma-joined string, so ["p1","p2"] becomes "p1,p2"; the list must
        // not be null.
        return applySchedulers(service().getPersonsImages(android.text.TextUtils.join(",", listIds)));
    }

    @Override
    public Observable<ResponseGetAlphabet> loadAlphabet() {
        return applySchedulers(service().getPersonsAlphabet());
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // Filters are looked up by the fixed key "Persons".
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Persons"));
    }

    @Override
    public Observable<ResponseGetPersonDetails> getPersonDetails(String personId) {
        return applySchedulers(service().getPersonDetails(personId));
    }

    /**
     * Private and separate from InvoiceRepository's helper; a service is requested from Rest on
     * each call.
     */
    private static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }
}
