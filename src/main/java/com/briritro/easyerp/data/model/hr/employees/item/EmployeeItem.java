/*
 * Gson maps one employees-list JSON object onto these public fields, reusing the shared HR name,
 * named-item and phone types for nested objects.
 */
package com.briritro.easyerp.data.model.hr.employees.item;

import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.briritro.easyerp.data.model.hr.common.WorkPhones;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the employees list.
 */
public class EmployeeItem {

    /**
     * The server key "_id" reaches this field only through SerializedName, so the annotation value
     * must stay "_id".
     */
    @SerializedName("_id")
    public String id;
    public EmployeeName name;
    public NamedItem department;
    public NamedItem jobPosition;
    public String workEmail;
    public String skype;
    public WorkPhones workPhones;
    /**
     * A primitive, so a missing key leaves it false.
     */
    public boolean isEmployee;
}
