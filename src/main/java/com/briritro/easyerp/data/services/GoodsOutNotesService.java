/*
 * Retrofit interface for the goods-out notes endpoints, one GET per method, each answered as an
 * RxJava 1 Observable; the list call takes its whole query as one JSON filter string, and the
 * details call takes a note id.
 */
package com.briritro.easyerp.data.services;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.details.ResponseGetGoodsOutNoteDetails;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/** Goods-out notes: one page of a filter request, and a note's details. */
public interface GoodsOutNotesService {

    /**
     * The filter goes as one JSON string in the filter query parameter, which Retrofit
     * URL-encodes; the path keeps its trailing slash.
     */
    @GET("goodsOutNotes/")
    Observable<ResponseGetTotalItems<GoodsOutNoteItem>> getGoodsOutNotes(@Query("filter") String filterJson);

    /**
     * The id is placed in the path as one segment, which Retrofit encodes.
     */
    @GET("goodsOutNotes/{id}")
    Observable<ResponseGetGoodsOutNoteDetails> getNoteDetails(@Path("id") String id);
}
