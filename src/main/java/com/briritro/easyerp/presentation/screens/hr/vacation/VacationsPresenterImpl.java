/*
 * Lists the twelve months of a chosen year as a single page and, when a month is picked, asks the
 * view to filter by that year and month. The year lives in the base class's selectedLetter as
 * text, which loadPage parses, so it must hold digits. The constructor seeds it with the current
 * year and registers itself with the view.
 */
package com.briritro.easyerp.presentation.screens.hr.vacation;

import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.lists.entities.hr.VacationModel;
import com.briritro.easyerp.presentation.utils.ErrorStates;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The twelve months of the year picked on the year strip (this year at first); a tapped month
 * opens who is on leave in it.
 */
public class VacationsPresenterImpl extends AlphabetListPresenter implements VacationsContract.VacationsPresenter {

    /**
     * Both the number of rows built and the total reported, so the list is one full page.
     */
    private static final int MONTHS = 12;

    private VacationsContract.VacationsView view;
    private VacationsContract.VacationsSource source;
    private ArrayList<VacationModel> months = new ArrayList<>();

    public VacationsPresenterImpl(VacationsContract.VacationsView view, VacationsContract.VacationsSource source) {
        this.view = view;
        this.source = source;
        selectedLetter = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        view.setView(this);
    }

    @Override
    protected void loadPage(int page) {
        int year = Integer.parseInt(selectedLetter);
        // A fresh list each time, so a changed year replaces every row; month runs 1 to 12 while
        // the selection index is zero-based, e.g. March is month 3 at position 2.
        months = new ArrayList<>();
        for (int month = 1; month <= MONTHS; month++) {
            VacationModel model = new VacationModel(year, month);
            restoreSelection(model, month - 1);
            months.add(model);
        }
        currentPage = page;
        totalItems = MONTHS;
        view.setSelectedLetter(selectedLetter);
        view.addItems(months, true);
        view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    public void showPage(int position) {
        VacationModel model = months.get(position);
        // The filter is applied only when the base accepts the selection.
        if (super.selectItem(model.getItemId(), position)) {
            view.applyFilter(model.getYear(), model.getMonthNumber());
        }
    }

    @Override
    protected int getLoadedItemCount() {
        return months.size();
    }

    @Override
    protected boolean hasData() {
        return !months.isEmpty();
    }

    @Override
    protected void loadData() {
        // Shows the rows already built without rebuilding them; before the first loadPage the list
        // is empty.
        view.addItems(months, true);
        view.setLoadingState(ErrorStates.LoadState.NONE);
    }

    @Override
    protected AlphabetListView getAlphabetView() {
        return view;
    }

    @Override
    protected AlphabetApi getAlphabetApi() {
        return source;
    }
}
