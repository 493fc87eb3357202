/*
 * Adapts an RxJava success callback to GoodsOutNotesListPresenter.onItemsLoaded, carrying the page
 * start and whether that page replaces the list.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;

import rx.functions.Action1;

final class GoodsOutNotesLoadAction implements Action1 {

	private final GoodsOutNotesListPresenter presenter;
	/**
	 * The start value given to loadPage, passed back to onItemsLoaded as the page position.
	 */
	private final int position;
	private final boolean isFix;

	private GoodsOutNotesLoadAction(GoodsOutNotesListPresenter presenter, int position, boolean isFix) {
		this.presenter = presenter;
		this.position = position;
		this.isFix = isFix;
	}

	public static Action1 create(GoodsOutNotesListPresenter presenter, int position, boolean isFix) {
		return new GoodsOutNotesLoadAction(presenter, position, isFix);
	}

	@Override
	public void call(Object p1) {
		presenter.onItemsLoaded(position, isFix, (ResponseGetTotalItems) p1);
	}
}
