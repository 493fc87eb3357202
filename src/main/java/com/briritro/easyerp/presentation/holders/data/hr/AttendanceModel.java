/*
 * Selectable employee row used by both the employees and attendance lists, keyed by the employee's
 * id. The avatar source is passed in by the row's builder and stored beside the employee; both are
 * fixed at construction.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.employees.item.EmployeeItem;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/** A row of the employees and attendance lists: one employee and the source of their avatar. */
public class AttendanceModel extends SelectableItem {

    private final EmployeeItem employee;
    private final String avatar;

    public AttendanceModel(EmployeeItem employee, String avatar) {
        this.employee = employee;
        this.avatar = avatar;
    }

    public EmployeeItem getEmployee() {
        return employee;
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getItemId() {
        return employee.id;
    }
}
