/*
 * A manager reference filled by Gson: id from the _id key, a ready-made full name, and the
 * separate name parts.
 */
package com.briritro.easyerp.data.model.hr.employees.details;

import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.google.gson.annotations.SerializedName;

/**
 * The manager an employee reports to.
 */
public class EmployeeManager {

    @SerializedName("_id")
    public String id;
    public String fullName;
    public EmployeeName name;
}
