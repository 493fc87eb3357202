/*
 * One job applicant as the applications list sends it, filled by Gson. The name, job position,
 * phones and workflow reuse the shared HR types.
 */
package com.briritro.easyerp.data.model.hr.applications;

import com.briritro.easyerp.data.model.crm.leads.EditedBy;
import com.briritro.easyerp.data.model.hr.common.EmployeeName;
import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.briritro.easyerp.data.model.hr.common.WorkPhones;
import com.briritro.easyerp.data.model.hr.common.Workflow;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the job applications list.
 */
public class Application {

    /**
     * Gson reads this from the _id key.
     */
    @SerializedName("_id")
    public String id;
    public EmployeeName name;
    public String jobType;
    public NamedItem jobPosition;
    public String personalEmail;
    public String skype;
    /**
     * getNotNullPhone returns the first non-empty number held here.
     */
    public WorkPhones workPhones;
    public Workflow workflow;
    public EditedBy createdBy;
}
