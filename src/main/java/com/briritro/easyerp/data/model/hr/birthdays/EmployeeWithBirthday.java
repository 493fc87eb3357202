/*
 * A birthday list entry filled by Gson. id comes from the _id key, and name, department and job
 * position reuse the shared HR types.
 */
package com.briritro.easyerp.data.model.hr.birthdays;

import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.google.gson.annotations.SerializedName;

/**
 * An employee with a coming birthday: the birth date and the age reached on it.
 */
public class EmployeeWithBirthday {

    @SerializedName("_id")
    public String id;
    public EmployeeName name;
    public NamedItem department;
    public NamedItem jobPosition;
    public String dateBirth;
    /**
     * A primitive int, so it stays 0 when it is not set.
     */
    public int age;
}
