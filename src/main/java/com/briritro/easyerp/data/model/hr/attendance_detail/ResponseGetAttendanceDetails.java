/*
 * An attendance response: one MonthDetail per month, plus the years offered as filter choices in
 * FilterItem entries.
 */
package com.briritro.easyerp.data.model.hr.attendance_detail;

import com.briritro.easyerp.data.model.crm.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * An employee's leave marks for each month of one year, and the years that have any.
 */
public class ResponseGetAttendanceDetails {

    public ArrayList<MonthDetail> details;
    public List<FilterItem> years;
}
