/*
 * Adapts an RxJava error callback to GoodsOutNotesListPresenter.handleError, casting the untyped
 * argument to Throwable.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

import rx.functions.Action1;

final class GoodsOutNotesErrorAction implements Action1 {

	private final GoodsOutNotesListPresenter presenter;

	private GoodsOutNotesErrorAction(GoodsOutNotesListPresenter presenter) {
		this.presenter = presenter;
	}

	public static Action1 create(GoodsOutNotesListPresenter presenter) {
		return new GoodsOutNotesErrorAction(presenter);
	}

	@Override
	public void call(Object p1) {
		// Same-package access reaches handleError here because the presenter redeclares it in this
		// package.
		presenter.handleError((Throwable) p1);
	}
}
