/*
 * Serves the company list and company details screens through CrmService and the shared filter
 * service. Each call is built fresh and wrapped by applySchedulers. One instance is kept in a
 * static field, and DataManagerProvider hands it out through getInstance.
 */
package com.briritro.easyerp.domain.crm;

import android.content.Context;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.alphabet.ResponseGetAlphabet;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.crm.companies.CompanyListItem;
import com.briritro.easyerp.data.model.crm.companies.detail.ResponseGetCompanyDetails;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.services.CrmService;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.companies.list.CompanyListContract;
import com.briritro.easyerp.presentation.screens.company.details.CompanyDetailsContract;

import java.util.ArrayList;

import rx.Observable;

/** The companies' data from the server: pages of the list by letter, letters, images, filters, a company's details. */
public class DataManager extends RxSchedulingBase implements CompanyListContract.Interactor, CompanyDetailsContract.CompanyDetailsRepository {

    /** Companies per page. */
    public static final int PAGE_SIZE = 20;

    /**
     * Set on the first getInstance call and never cleared.
     */
    private static DataManager instance;

    /**
     * Synchronized lazy creation. The context is not used.
     */
    public static synchronized DataManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    @Override
    public Observable<ResponseGetTotalItems<CompanyListItem>> loadCompanies(ProductListRequest request, String letter, int page) {
        // The request must not be null, because its query and filters are read directly. The
        // letter goes through as given, and the count is always PAGE_SIZE.
        return applySchedulers(service().getCompanies(page, PAGE_SIZE, letter, request.getQuery(), request.getSelectedFilters()));
    }

    @Override
    public Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> imageIds) {
        // The ids are joined with commas. For example, ids x and y give x,y, which is sent as the
        // ids query value.
        return applySchedulers(service().getCompaniesImages(android.text.TextUtils.join(",", imageIds)));
    }

    @Override
    public Observable<ResponseGetAlphabet> loadAlphabet() {
        return applySchedulers(service().getCompaniesAlphabet());
    }

    @Override
    public Observable<ResponseFilters> loadFilters() {
        // The string picks the companies list's filter definitions on the server.
        return applySchedulers(Rest.getInstance().getFilterService().getListFilters("Companies"));
    }

    @Override
    public Observable<ResponseGetCompanyDetails> loadCompanyDetails(String companyId) {
        return applySchedulers(service().getCompanyDetails(companyId));
    }

    /**
     * A new CrmService is requested from Rest on each call.
     */
    private static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }
}
