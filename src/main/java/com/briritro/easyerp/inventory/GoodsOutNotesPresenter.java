/*
 * Serves goods-out-note screens by forwarding requests to REST services taken from the Rest
 * singleton. It fetches organization settings, the filtered and paged note list, one note's
 * details and the list filters. Each method wraps a single service observable with applySchedulers
 * and keeps nothing between calls.
 */
package com.briritro.easyerp.inventory;

import com.briritro.easyerp.data.api.Rest;
import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.filter.ResponseFilters;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.ResponseGetGoodsOutNoteDetails;
import com.briritro.easyerp.data.model.user.organization.ResponseGetOrganizationSettings;
import com.briritro.easyerp.data.services.FilterService;
import com.briritro.easyerp.data.services.GoodsOutNotesService;
import com.briritro.easyerp.data.services.UserService;
import com.briritro.easyerp.domain.inventory.GoodsOutNotesDataManager;
import com.briritro.easyerp.presentation.base.RxSchedulingBase;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;
import com.briritro.easyerp.presentation.screens.goodsoutnotes.list.GoodsOutNotesContract;
import com.briritro.easyerp.presentation.screens.goodsoutnotes.details.GoodsOutNotesDetailsContract;

public class GoodsOutNotesPresenter extends RxSchedulingBase
        implements GoodsOutNotesDataManager {

    private GoodsOutNotesService goodsOutNotesService;
    private FilterService filterService;
    private UserService userService;

    /**
     * Services are fetched once here and held for the presenter's lifetime.
     */
    public GoodsOutNotesPresenter() {
        this.goodsOutNotesService = Rest.getInstance().getGoodsOutNotesService();
        this.filterService = Rest.getInstance().getFilterService();
        this.userService = Rest.getInstance().getUserService();
    }

    @Override
    public rx.Observable<ResponseGetOrganizationSettings> getOrganizationSettings() {
        return applySchedulers(userService.getOrganizationSettings());
    }

    @Override
    public rx.Observable<ResponseGetTotalItems<GoodsOutNoteItem>> fetchItems(ProductListRequest productListRequest, int page) {
        // The list request and page are turned into a JSON string by the request builder, with
        // goodsOutNotes given for both builder arguments. loadFilters asks for filters under the
        // same name.
        String filterJson = productListRequest.createRequestBuilder("goodsOutNotes", "goodsOutNotes", page).build().toString();
        return applySchedulers(goodsOutNotesService.getGoodsOutNotes(filterJson));
    }

    @Override
    public rx.Observable<ResponseGetGoodsOutNoteDetails> getGoodsOutNoteDetails(String goodsOutId) {
        // The id is forwarded as given; no null or empty check is made here.
        return applySchedulers(goodsOutNotesService.getNoteDetails(goodsOutId));
    }

    @Override
    public rx.Observable<ResponseFilters> loadFilters() {
        return applySchedulers(filterService.getListFilters("goodsOutNotes"));
    }

}
