/*
 * Selectable birthday row keyed by the employee's id. All three values are fixed at construction.
 * A null sectionTitle marks a row inside a section, so whoever builds the rows decides where
 * headings fall in one flat list.
 */
package com.briritro.easyerp.presentation.holders.data.hr;

import com.briritro.easyerp.data.model.hr.birthdays.EmployeeWithBirthday;
import com.briritro.easyerp.presentation.lists.base.SelectableItem;

/**
 * A row of the birthdays list: one employee, their avatar, and the title of the section the row
 * starts (null for a row inside a section).
 */
public class EmployeeBirthdayModel extends SelectableItem {

    private final EmployeeWithBirthday employee;
    private final String avatar;
    private final String sectionTitle;

    public EmployeeBirthdayModel(EmployeeWithBirthday employee, String avatar, String sectionTitle) {
        this.employee = employee;
        this.avatar = avatar;
        this.sectionTitle = sectionTitle;
    }

    public EmployeeWithBirthday getEmployee() {
        return employee;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    @Override
    public String getItemId() {
        return employee.id;
    }
}
