/*
 * Forms the shared base of the goods-out-notes list screen: it owns the data manager and the list
 * adapter, and hands the one list presenter to every presenter role the alphabet list base asks
 * for. Calling loadData builds a GoodsOutNotesListPresenter, whose constructor calls setView on
 * this fragment, so the presenter field stays null until loadData has run. Every presenter getter
 * routes through getFilterPresenter, and both adapter getters return settings.
 */
package com.briritro.easyerp.presentation.screens.goodsoutnotes.list;

import com.recycler.adapter.d_2;
import com.briritro.easyerp.domain.inventory.GoodsOutNotesDataManager;
import com.briritro.easyerp.presentation.inventory.GoodsOutNoteListItem;
import com.briritro.easyerp.presentation.base.BaseFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectableAdapter;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.screens.goodsoutnotes.details.DetailsFragment;
import com.briritro.easyerp.presentation.utils.Analytics;

public class GoodsOutNotesBaseFragment extends BaseAlphabetFragment implements GoodsOutNotesContract.GoodsOutNotesView {

	protected GoodsOutNotesDataManager dataManager;
	protected GoodsOutNoteListItem settings;

	private GoodsOutNotesContract.GoodsOutNotesPresenter presenter;

	@Override
	public void setView(GoodsOutNotesContract.GoodsOutNotesPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void openDetails(String id) {
		// A null id gives a null fragment, which is still handed to showFragment; a non-null id
		// builds a DetailsFragment for that note.
		final BaseFragment fragment = id != null
              ? DetailsFragment.newBuilder()
						.setId(id)
  					.build()
        : null;
		getNavigationHost().showFragment(fragment);
	}

	@Override
	protected RefreshPresenter getPresenter() {
		return getFilterPresenter();
	}

	@Override
	public void loadData() {
		// The new instance is not kept here because it registers itself through setView;
		// dataManager must already be set, since it is passed in as the repository.
		new GoodsOutNotesListPresenter(this, dataManager);
	}

	protected void applyConfiguration() {
		Analytics.trackConfiguration(this, getResources().getConfiguration());
	}

	@Override
	public String getScreenName() {
		return "Goods Out Notes list screen";
	}

	@Override
	protected BaseAlphabetPresenter getFilterPresenter() {
		return presenter;
	}

	@Override
	protected SelectablePresenterView getSelectablePresenter() {
		return getFilterPresenter();
	}

	@Override
	protected PagedListView getListPresenter() {
		return getFilterPresenter();
	}

	@Override
	protected d_2 getAdapter() {
		return getSelectableAdapter();
	}

	@Override
	protected SelectableAdapter getSelectableAdapter() {
		return settings;
	}
}
