/*
 * Groups the company list screen's interfaces. The Interactor fetches pages of companies and their
 * images as rx Observables. View2 holds a presenter and reacts when an entry is chosen. Presenter
 * adds nothing beyond the alphabet filter presenter.
 */
package com.briritro.easyerp.presentation.screens.companies.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import java.util.ArrayList;

public interface CompanyListContract
{
    interface Interactor extends AlphabetApi
    {
        /**
         * Receives company ids; the presenter matches the returned images back to companies by the
         * same id.
         */
        rx.Observable<ResponseGetTotalItems<ImageItem>> loadImages(final ArrayList<String> imageIds);

        /**
         * Takes the current filters, the selected letter and a page number, where page 1 means a
         * fresh list.
         */
        rx.Observable<ResponseGetTotalItems<CompanyListItem>> loadCompanies(
                ProductListRequest request, String letter, int page);
    }

    interface View2 extends PresenterContract<Presenter>, AlphabetListView
    {
        void onLetterSelected(String uid);
    }

    interface Presenter extends AlphabetFilterPresenter
    {
    }
}
