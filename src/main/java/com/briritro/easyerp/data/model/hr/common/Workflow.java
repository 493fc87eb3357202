/*
 * A workflow stage filled by Gson; id comes from the _id key, and status is a plain string.
 */
package com.briritro.easyerp.data.model.hr.common;

import com.google.gson.annotations.SerializedName;

/**
 * A workflow stage: its name and the status that colours it.
 */
public class Workflow {

    @SerializedName("_id")
    public String id;
    public String name;
    public String status;
}
