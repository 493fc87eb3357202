/*
 * Base fragment for lists with a letter strip. It sets the alphabet layout as its content, sends
 * letter taps to its presenter and shows the letters that presenter reports. One abstract
 * getAlphabetPresenter() supplies the object that is returned as the refresh, filter, selectable
 * and paged-list presenter, so subclasses implement a single method. setupAlphabetView() reads
 * alphabetView, so it must run after that field is set.
 */
package com.briritro.easyerp.presentation.base.ui.list.alphabet;

import android.view.View;

import com.briritro.easyerp.R;
import com.briritro.easyerp.data.model.crm.common.alphabet.AlphabetItem;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetFragment;
import com.briritro.easyerp.presentation.filters.list.BaseAlphabetPresenter;
import com.briritro.easyerp.presentation.list.PagedListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;
import com.briritro.easyerp.presentation.base.ui.refresh.RefreshPresenter;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.AlphabetView;
import com.briritro.easyerp.presentation.custom.views.alphabet_view.OnLetterSelectedListener;

import java.util.ArrayList;

public abstract class AlphabetListFragment extends BaseAlphabetFragment implements AlphabetListView {

    protected AlphabetView alphabetView;

    private void onLetterSelected(String letter) {
        // Clears the scroll listener's remembered total before the filtered reload, because the
        // presenter restarts the list from its first page.
        scrollListener.resetPreviousTotal();
        getAlphabetPresenter().filterByLetter(letter);
    }

    @Override
    public void setSelectedLetter(String selectedLetter) {
        alphabetView.selectLetter(selectedLetter);
    }

    @Override
    public void showAlphabet(ArrayList<AlphabetItem> items) {
        // Makes the strip visible each time letters arrive, then enables just the given letters.
        alphabetView.setVisibility(View.VISIBLE);
        alphabetView.setEnabledLetters(items);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_list_with_alphabet;
    }

    @Override
    protected RefreshPresenter getPresenter() {
        return getAlphabetPresenter();
    }

    protected abstract AlphabetFilterPresenter getAlphabetPresenter();

    /**
     * Routes taps from the strip to the private onLetterSelected, which resets paging and then
     * filters.
     */
    protected void setupAlphabetView() {
        alphabetView.setListener(new OnLetterSelectedListener() {
            @Override
            public void onLetterSelected(String letter) {
                AlphabetListFragment.this.onLetterSelected(letter);
            }
        });
    }

    @Override
    protected BaseAlphabetPresenter getFilterPresenter() {
        return getAlphabetPresenter();
    }

    @Override
    protected SelectablePresenterView getSelectablePresenter() {
        return getAlphabetPresenter();
    }

    @Override
    protected PagedListView getListPresenter() {
        return getAlphabetPresenter();
    }
}
