/*
 * Holds the loaded goods-out notes for the list screen and turns repository pages into view items.
 * loadPage subscribes to fetchItems with a load action and an error action; the load action calls
 * onItemsLoaded, which records the page and total, stores the notes and pushes them to the view.
 * The items list holds every loaded note, and hasData, getLoadedItemCount, showPage and selection
 * restore all read it. The constructor registers the presenter with its view through setView.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.inventory.goods_out_notes.GoodsOutNoteItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListPresenter;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetListView;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetView;
import com.briritro.easyerp.presentation.list.ListContentView;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshView;
import com.briritro.easyerp.presentation.inventory2.GoodsOutNoteItemHolder;
import com.briritro.easyerp.presentation.utils.ErrorStates;
import com.briritro.easyerp.presentation.utils.ErrorHelper;

import java.util.ArrayList;
import java.util.List;

public class GoodsOutNotesListPresenter extends BaseAlphabetListPresenter implements GoodsOutNotesContract.GoodsOutNotesPresenter {

	private GoodsOutNotesContract.GoodsOutNotesView view;
	private GoodsOutNotesContract.GoodsOutNotesRepository repository;

	private ArrayList<GoodsOutNoteItem> items = new ArrayList<>();

	public GoodsOutNotesListPresenter(
			GoodsOutNotesContract.GoodsOutNotesView view,
			GoodsOutNotesContract.GoodsOutNotesRepository repository) {
		this.view = view;
		this.repository = repository;
		view.setView(this);
	}

	/**
	 * Package-private so GoodsOutNotesLoadAction can call it; notes are stored before they are
	 * shown so that toItemModels can find each note's index in items.
	 */
	final void onItemsLoaded(int start, boolean isFix, ResponseGetTotalItems<GoodsOutNoteItem> response) {
		currentPage = start;
		totalItems = response.total;
		storeItems(response.data, isFix);
		showItems(response.data, isFix);
	}

	/**
	 * Redeclaring this in the package lets GoodsOutNotesErrorAction call it; the body only
	 * delegates to the base class.
	 */
	protected void handleError(Throwable error) {
		super.handleError(error);
	}

	private void storeItems(List<GoodsOutNoteItem> items, boolean isFix) {
		// A first page (isFix) replaces the list and later pages append, e.g. 20 notes followed by
		// a page of 20 more leaves 40.
		if (isFix) {
			this.items.clear();
		}

		this.items.addAll(items);
	}

	private void showItems(List<GoodsOutNoteItem> items, boolean isFix) {
		view.addItems(toItemModels(items), isFix);
		// Checks the whole stored list rather than the page just added, so an empty later page
		// does not bring up the error state; with nothing stored, showError gets the kind for a
		// null throwable.
		if(this.items.isEmpty()){
			view.showError(ErrorHelper.toErrorKind((Throwable) null));
		} else {
			view.setLoadingState(ErrorStates.LoadState.NONE);
		}
	}

	private ArrayList<GoodsOutNoteItemHolder> toItemModels(List<GoodsOutNoteItem> items) {
		final ArrayList<GoodsOutNoteItemHolder> models = new ArrayList<>();

		for (GoodsOutNoteItem item : items) {
			final GoodsOutNoteItemHolder model = new GoodsOutNoteItemHolder(item);
			// indexOf finds the note's position in the stored list by equals, or -1 if absent,
			// e.g. the third stored note gets 2, and that index restores its selection.
			restoreSelection(model, this.items.indexOf(item));
			models.add(model);
		}
		autoSelect(models);
		return models;
	}

	@Override
	public void showPage(int position) {
		// position indexes items directly, so it must lie between 0 and size minus 1.
		final String id = items.get(position).id;
		if(super.selectItem(id, position)){
			view.openDetails(id);
		}
	}

	@Override
	protected void loadPage(final int start) {
		// start 1 is the first page, so its results replace rather than extend the stored notes.
		final boolean isFix = start == 1;
		subscriptions.add(
				repository.fetchItems(selectedFilters, start)
						.subscribe(
								GoodsOutNotesLoadAction.create(this, start, isFix),
								GoodsOutNotesErrorAction.create(this)
						)
		);
	}

	@Override protected RefreshView getView() {
		return getFilterView();
	}

	@Override protected boolean hasData() {
		return !items.isEmpty();
	}

	/**
	 * Re-shows the stored notes as a replacing page without fetching anything.
	 */
	@Override protected void loadData() { showItems(items, true); }

	@Override
	protected BaseAlphabetView createDataSource() {
		return repository;
	}

	@Override
	protected BaseAlphabetListView getFilterView() {
		return view;
	}

	@Override
	protected SelectableListView getSelectableView() {
		return getFilterView();
	}

	@Override
	protected ListContentView getListView() {
		return getFilterView();
	}

	@Override
	protected int getLoadedItemCount() {
		return items.size();
	}

}
