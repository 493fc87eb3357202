/*
 * Gson maps a report category; identity for collections rests on id alone through equals and
 * hashCode.
 */
package com.briritro.easyerp.data.model.reports.general;

import com.google.gson.annotations.SerializedName;

/**
 * A report category: its key selects the reports of the category. Equal when the ids are.
 */
public class Category {

    @SerializedName("_id")
    public String id;
    public String key;
    public String label;

    @Override
    public boolean equals(Object o) {
        // Two categories with the same id but different labels are equal; a null id makes this
        // false even against itself.
        return o instanceof Category && id != null && id.equals(((Category) o).id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id, consistent with equals.
        return id == null ? 0 : id.hashCode();
    }
}
