/*
 * Defines the contract among the attendance list screen, its presenter and its data source. View2
 * joins the selectable list view with presenter registration and adds navigation to one employee's
 * details. Presenter adds nothing beyond SelectablePresenterView. Repository supplies the
 * employees and the images for a list of ids as RxJava Observables.
 */
package com.briritro.easyerp.presentation.screens.hr.attendance;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.base.BackHandler;
import com.briritro.easyerp.presentation.base.PresenterContract;
import com.briritro.easyerp.presentation.lists.base.SelectableListView;
import com.briritro.easyerp.presentation.lists.base.SelectablePresenterView;

import java.util.ArrayList;

import rx.Observable;

public interface EmployeeDetailContract {

    interface View2 extends SelectableListView, PresenterContract<Presenter> {
        void openEmployeeDetails(String employeeId, String employeeName);
    }

    interface Presenter extends SelectablePresenterView {
    }

    interface Repository extends BackHandler {

        Observable<ResponseGetTotalItems<ImageItem>> getImages(ArrayList<String> employeeIds);

        Observable<ResponseGetTotalItems<EmployeeItem>> getEmployees();

    }
}
