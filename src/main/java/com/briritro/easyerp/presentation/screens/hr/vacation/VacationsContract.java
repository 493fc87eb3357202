/*
 * Defines the vacations screen roles: a presenter that is only an alphabet filter presenter, a
 * list view that can also apply a year and month filter, and an alphabet data source that reports
 * the selected ids.
 */
package com.briritro.easyerp.presentation.screens.hr.vacation;

import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;

import java.util.ArrayList;

public interface VacationsContract {

    interface VacationsPresenter extends AlphabetFilterPresenter {

    }

    interface VacationsView extends AlphabetListView, PresenterContract<VacationsPresenter> {
        void applyFilter(int year, int month);
    }

    interface VacationsSource extends AlphabetApi {
        ArrayList<String> getSelectedIds();
    }
}
