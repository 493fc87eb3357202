/*
 * Declares the three roles of the employee list screen: a view that can open one employee's
 * details, a presenter with the alphabet filter behaviour, and an interactor that loads a page of
 * employees and then their images by id.
 */
package com.briritro.easyerp.presentation.screens.employeelist;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetApi;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetFilterPresenter;
import com.briritro.easyerp.presentation.base.ui.list.alphabet.AlphabetListView;
import com.briritro.easyerp.presentation.filter.comparators.ProductListRequest;

import java.util.ArrayList;

import rx.Observable;

public interface EmployeesContract {

    interface View2 extends AlphabetListView, PresenterContract<Presenter> {

        void openEmployeeDetails(String employeeId);

    }

    interface Presenter extends AlphabetFilterPresenter {


    }


    interface Interactor extends AlphabetApi {

        /**
         * Returns one page of employees for the given filters and letter; the presenter passes its
         * page number, counted from 1, as the last argument.
         */
        Observable<ResponseGetTotalItems<EmployeeItem>> loadEmployees(ProductListRequest request, String selectedLetter, int i);

        Observable<ResponseGetTotalItems<ImageItem>> loadImages(ArrayList<String> ids);

    }


}
