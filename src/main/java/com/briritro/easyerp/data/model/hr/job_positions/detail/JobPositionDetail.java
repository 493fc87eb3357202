/*
 * Gson fills the full job position, including requirements text and ownership, from the detail
 * JSON.
 */
package com.briritro.easyerp.data.model.hr.job_positions.detail;

import com.briritro.easyerp.data.model.hr.common.NamedItem;
import com.briritro.easyerp.data.model.hr.common.Workflow;
import com.google.gson.annotations.SerializedName;

/**
 * The full record of a job position.
 */
public class JobPositionDetail {

    /**
     * Filled from the "_id" key through SerializedName.
     */
    @SerializedName("_id")
    public String id;
    public String name;
    public int expectedRecruitment;
    public NamedItem department;
    public Workflow workflow;
    public String requirements;
    /**
     * Access setting kept as the raw server string.
     */
    public String whoCanRW;
    public JobPositionGroups groups;

    /** Who may see the position. */
    public static class JobPositionGroups {
        /**
         * Null when the JSON has no owner under groups.
         */
        public Owner owner;
    }

    /** The user owning the position. */
    public static class Owner {
        @SerializedName("_id")
        public String id;
        public String login;
    }
}
