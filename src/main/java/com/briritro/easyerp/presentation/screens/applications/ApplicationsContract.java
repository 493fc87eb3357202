/*
 * Defines three roles for the applications list: a view that can open details by id, a presenter
 * that is just the alphabet filter presenter, and a model that fetches pages and also acts as the
 * alphabet data source and back handler.
 */
package com.briritro.easyerp.presentation.screens.applications;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.hr.applications.Application;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import rx.Observable;

public interface ApplicationsContract {

    interface ApplicationsView extends BaseAlphabetListView, PresenterContract<ApplicationsPresenter> {

        void applySearch(String applicationId);
    }

    interface ApplicationsPresenter extends BaseAlphabetPresenter {

    }

    interface ApplicationsModel extends BaseAlphabetView, BackHandler {

        /**
         * Emits one page of applications together with the total count, which the presenter keeps
         * for paging.
         */
        Observable<ResponseGetTotalItems<Application>> fetchApplications(ProductListRequest request, int page);

    }
}
