package com.briritro.easyerp.domain.repositories;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.services.CrmService;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A module's invoices from the server: pages of the list and an invoice's details. The module's
 * lists share its filters (content type "moduleID").
 */
public class InvoiceRepository {

    /** Items per page. */
    public static final int PAGE_SIZE = 20;

    protected final int moduleId;

    public InvoiceRepository(int moduleId) {
        this.moduleId = moduleId;
    }

    public Observable<ResponseFilters> loadFilters() {
        return onMain(Rest.getInstance().getFilterService().getListFilters("module" + moduleId));
    }

    protected static CrmService service() {
        return Rest.getInstance().create(CrmService.class);
    }

    protected static <T> Observable<T> onMain(Observable<T> call) {
        return call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
