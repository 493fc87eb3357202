/*
 * Pairs a page of employees with the images fetched for them so they can be handled as one result.
 */
package com.briritro.easyerp.data.model.hr.employees;

import com.briritro.easyerp.data.model.ResponseGetTotalItems;
import com.briritro.easyerp.data.model.crm.common.images.ImageItem;
import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;

/**
 * A page of employees together with the images loaded for it.
 */
public class ResponseCommonEmployees {

    public ResponseGetTotalItems<EmployeeItem> responseGetEmployees;
    public ResponseGetTotalItems<ImageItem> responseGetImages;

    /**
     * Keeps both references as passed, without copying or checking them, so either may be null.
     */
    public ResponseCommonEmployees(ResponseGetTotalItems<EmployeeItem> responseGetEmployees, ResponseGetTotalItems<ImageItem> responseGetImages) {
        this.responseGetEmployees = responseGetEmployees;
        this.responseGetImages = responseGetImages;
    }
}
