/*
 * An id-and-name pair filled by Gson, where id is read from the _id key.
 */
package com.briritro.easyerp.data.model.hr.common;

import com.google.gson.annotations.SerializedName;

/**
 * A reference to another record by its id and name, as department, job position, weekly
 * scheduler and scheduled pay are sent.
 */
public class NamedItem {

    @SerializedName("_id")
    public String id;
    public String name;
}
