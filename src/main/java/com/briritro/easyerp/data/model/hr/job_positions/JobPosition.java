/*
 * Gson maps one job-positions-list JSON object here, with nested workflow, department and editor
 * objects.
 */
package com.briritro.easyerp.data.model.hr.job_positions;

import com.briritro.easyerp.data.model.crm.leads.EditedBy;
import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.briritro.easyerp.data.model.hr.common.Workflow;
import com.google.gson.annotations.SerializedName;

/**
 * One row of the job positions list.
 */
public class JobPosition {

    /**
     * Filled from the "_id" key, not "id".
     */
    @SerializedName("_id")
    public String id;
    public String name;
    public Workflow workflow;
    public NamedItem department;
    /**
     * Both counts are primitives, so absent keys read as 0.
     */
    public int numberOfEmployees;
    public int expectedRecruitment;
    public EditedBy editedBy;
}
