/*
 * Declares the three roles of the goods-out-notes list: a view that receives its presenter and
 * opens a note's details, a presenter with no members beyond the alphabet list presenter, and a
 * repository that fetches pages of notes.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import rx.Observable;

public interface GoodsOutNotesContract {

	interface GoodsOutNotesView extends BaseAlphabetListView, PresenterContract<GoodsOutNotesPresenter> {
		void openDetails(String id);
	}

	interface GoodsOutNotesPresenter extends BaseAlphabetPresenter {  }

	interface GoodsOutNotesRepository extends BaseAlphabetView, BackHandler {
		/**
		 * Returns one page of notes together with a total count, filtered by the request and
		 * beginning at start; the list presenter passes 1 for the first page.
		 */
		Observable<ResponseGetTotalItems<GoodsOutNoteItem>> fetchItems(ProductListRequest request, int start);
	}
}
